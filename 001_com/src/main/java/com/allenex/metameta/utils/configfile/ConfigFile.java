package com.allenex.metameta.utils.configfile;

public class ConfigFile {
}

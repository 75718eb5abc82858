package com.allenex.metameta.abstractions.managers;

public class ResourceManager {
}

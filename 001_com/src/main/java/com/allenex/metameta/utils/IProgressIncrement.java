package com.allenex.metameta.utils;

public interface IProgressIncrement {
}

package com.melsalor.weather.exception;

/**
 * Checked exception thrown when an update cannot reach the network.
 */
public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }
}

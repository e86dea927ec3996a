package com.evnera.kimmilyonerbilgiyarismasi.inapp;

/**
 * The outcome of a billing call: response code 0 means success.
 */
public class IabResult {

    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}

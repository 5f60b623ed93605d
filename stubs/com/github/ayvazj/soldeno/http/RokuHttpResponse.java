/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * the answer to a key press, which the callers only receive.
 */
package com.github.ayvazj.soldeno.http;

public class RokuHttpResponse {

    public final int statusCode;

    public RokuHttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}

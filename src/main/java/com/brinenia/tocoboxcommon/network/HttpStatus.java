package com.brinenia.tocoboxcommon.network;

/**
 * Interface containing constants for HTTP status codes
 */
public interface HttpStatus {

    int SC_OK = 200;
    int SC_FORBIDDEN = 403;
    int SC_NOT_FOUND = 404;
    int SC_CONFLICT = 409;

    /**
     * The standard 412 code, used here under an app-specific name.
     */
    int BRINENIA_ERROR_NOTCONFIRMED = 412;
    
    int SC_BAD_REQUEST = 400;
    int SC_UNAUTHORIZED = 401;
}

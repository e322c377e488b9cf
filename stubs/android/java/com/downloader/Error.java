/* Stand-in for PRDownloader's download error (see PRDownloader.java): what went wrong. */
package com.downloader;

public final class Error {
    private final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}

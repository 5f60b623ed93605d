/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * the remote keys the app sends. toString() is the key's name in the device's control protocol
 * ("POST keypress/<name>").
 */
package com.github.ayvazj.soldeno;

public enum RokuKey {
    HOME("Home"),
    REV("Rev"),
    FWD("Fwd"),
    PLAY("Play"),
    SELECT("Select"),
    LEFT("Left"),
    RIGHT("Right"),
    DOWN("Down"),
    UP("Up"),
    BACK("Back"),
    INFO("Info"),
    UNDEFINED("Undefined");

    private final String keyName;

    RokuKey(String keyName) {
        this.keyName = keyName;
    }

    @Override
    public String toString() {
        return keyName;
    }

    /**
     * The key whose toString() equals value; UNDEFINED for any other text, or null.
     */
    public static RokuKey getValueOf(String value) {
        for (RokuKey key : values()) {
            if (key.keyName.equals(value)) {
                return key;
            }
        }
        return UNDEFINED;
    }
}

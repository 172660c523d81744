package com.google.mlkit.common.internal.remote;

import c.b.d.a.c.i;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks a downloaded model file against the model's hash, the SHA-256 of the file in hex.
 */
public class ModelHashChecker {
    private final String hash;

    public ModelHashChecker(i registry, String hash) {
        this.hash = hash;
    }

    /** Returns true when the file's SHA-256 equals the expected hash, ignoring case. */
    public boolean matches(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            // Reading in 8192-byte blocks keeps memory flat however large the model is.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps leading zeros, so byte 10 gives "0a" and the text always has 64
            // characters.
            hex.append(String.format("%02x", b));
        }
        // Case is ignored so an upper-case hash still matches; a null hash gives false.
        return hex.toString().equalsIgnoreCase(hash);
    }
}

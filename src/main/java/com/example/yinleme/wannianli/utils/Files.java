/*
 * File checks: VerifyFile compares a file's digest with the one the server gave.
 */
package com.example.yinleme.wannianli.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Files {

    public enum VerifierType {
        md5("MD5");

        private final String algorithm;

        VerifierType(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    /** True when the file's digest, as hex, equals the expected one, case aside. */
    public static boolean VerifyFile(File file, String expected, VerifierType type) {
        if (expected == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(type.algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            String hex = String.format("%032x", new BigInteger(1, digest.digest()));
            return hex.equalsIgnoreCase(expected.trim());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }
}

/*
 * Encrypts and decrypts with AES in CBC mode, using a key and IV derived from a passphrase and an
 * eight-byte random salt through a chained MD5 derivation. encrypt returns Base64 of the marker,
 * then the salt, then the ciphertext, and decrypt reads that layout back. The two string methods
 * turn any failure into an empty string. The two cipher methods return an initialised Cipher and
 * let exceptions propagate.
 */
package com.mivavik.playerhelper.encription;

import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {
    /**
     * Sizes are in bits, and EvpKDF divides them by 32, so each must be a multiple of 32; here
     * they give a 32-byte key and a 16-byte IV.
     */
    public static int IV_SIZE = 128;
    public static int KEY_SIZE = 256;
    public static String AES = "AES";
    public static String CHARSET_TYPE = "UTF-8";
    /**
     * Eight-byte marker; decrypt depends on this length because it takes the salt from offsets 8
     * to 16.
     */
    public static String APPEND = "Salted__";
    public static String KDF_DIGEST = "MD5";
    public static String HASH_CIPHER = "AES/CBC/PKCS7Padding";

    public static String encrypt(String passphrase, String plaintext) {
        try {
            // A fresh salt on each call means the same passphrase and plaintext produce a
            // different result every time.
            byte[] salt = generateSalt(8);
            byte[] key = new byte[KEY_SIZE / 8];
            byte[] iv = new byte[IV_SIZE / 8];
            EvpKDF(passphrase.getBytes(CHARSET_TYPE), KEY_SIZE, IV_SIZE, salt, key, iv);

            SecretKeySpec keyS = new SecretKeySpec(key, AES);

            // AES with CBC, PKCS7 padding
            Cipher cipher = Cipher.getInstance(HASH_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, keyS, new IvParameterSpec(iv));

            byte[] cipherText = cipher.doFinal(plaintext.getBytes(CHARSET_TYPE));

            byte[] appendBytes = APPEND.getBytes(CHARSET_TYPE);
            // Worked example: a 5-byte plaintext pads to one 16-byte block, so the buffer is 8 + 8
            // + 16 = 32 bytes, which encodes to 44 Base64 characters.
            ByteBuffer b = ByteBuffer.allocate(appendBytes.length + salt.length + cipherText.length);
            b.put(appendBytes);
            b.put(salt);
            b.put(cipherText);

            return new String(Base64.encode(b.array(), Base64.NO_WRAP));

        } catch (Exception e) {
            // A successful call is never empty, because its output always holds at least the
            // marker, the salt and one block.
            return "";
        }
    }

    /**
     * Derives the salt, key and IV the same way encrypt does, but returns the encrypt-mode cipher
     * itself.
     */
    public static Cipher encryptCipher(String passphrase) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
            byte[] salt = generateSalt(8);
            byte[] key = new byte[KEY_SIZE / 8];
            byte[] iv = new byte[IV_SIZE / 8];
            EvpKDF(passphrase.getBytes(CHARSET_TYPE), KEY_SIZE, IV_SIZE, salt, key, iv);

            SecretKeySpec keyS = new SecretKeySpec(key, AES);

            // AES with CBC, PKCS7 padding
            Cipher cipher = Cipher.getInstance(HASH_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, keyS, new IvParameterSpec(iv));

                return cipher;

    }


    public static String decrypt(String password, String encrypted) {
        try {
            byte[] base64 = Base64.decode(encrypted.getBytes(CHARSET_TYPE), Base64.NO_WRAP);
            // The first eight bytes are skipped without being checked; input shorter than eight
            // bytes makes copyOfRange throw, which is caught below.
            byte[] salt = Arrays.copyOfRange(base64, 8, 16);
            byte[] cipherText = Arrays.copyOfRange(base64, 16, base64.length);

            byte[] key = new byte[KEY_SIZE / 8];
            byte[] iv = new byte[IV_SIZE / 8];
            EvpKDF(password.getBytes(CHARSET_TYPE), KEY_SIZE, IV_SIZE, salt, key, iv);
            Cipher cipher = Cipher.getInstance(HASH_CIPHER);
            IvParameterSpec IV = new IvParameterSpec(iv);
            SecretKeySpec skey = new SecretKeySpec(key, AES);
            cipher.init(Cipher.DECRYPT_MODE, skey, IV);

            byte[] decrypted = cipher.doFinal(cipherText);

            return new String(decrypted);

        } catch (Exception e) {
            // A wrong passphrase usually surfaces here as a padding failure.
            return "";
        }
    }


    /**
     * Builds a decrypt-mode cipher the same way decrypt does, but failures propagate as
     * exceptions.
     */
    public static Cipher decryptCipher(String passphrase, File file) throws Exception{
        byte[] encrypted = new byte[(int) file.length()];

        byte[] base64 = Base64.decode(encrypted, Base64.NO_WRAP);
        byte[] salt = Arrays.copyOfRange(base64, 8, 16);

        byte[] key = new byte[KEY_SIZE / 8];
        byte[] iv = new byte[IV_SIZE / 8];
        EvpKDF(passphrase.getBytes(CHARSET_TYPE), KEY_SIZE, IV_SIZE, salt, key, iv);
        Cipher cipher = Cipher.getInstance(HASH_CIPHER);
        IvParameterSpec IV = new IvParameterSpec(iv);
        SecretKeySpec skey = new SecretKeySpec(key, AES);
        cipher.init(Cipher.DECRYPT_MODE, skey, IV);

        return cipher;
    }

    /**
     * Runs one round per block with MD5.
     */
    private static byte[] EvpKDF(byte[] password, int keySize, int ivSize, byte[] salt, byte[] resultKey, byte[] resultIv) throws NoSuchAlgorithmException {
        return EvpKDF(password, keySize, ivSize, salt, 1, KDF_DIGEST, resultKey, resultIv);
    }

    private static byte[] EvpKDF(byte[] password, int keySize, int ivSize, byte[] salt, int iterations, String hashAlgorithm, byte[] resultKey, byte[] resultIv) throws NoSuchAlgorithmException {
        // Converts bits to 32-bit words: 8 key words plus 4 IV words gives 12 words, which is 48
        // bytes.
        keySize = keySize / 32;
        ivSize = ivSize / 32;
        int targetKeySize = keySize + ivSize;
        byte[] derivedBytes = new byte[targetKeySize * 4];
        int numberOfDerivedWords = 0;
        byte[] block = null;
        MessageDigest hash = MessageDigest.getInstance(hashAlgorithm);
        while (numberOfDerivedWords < targetKeySize) {
            // After the first round, each digest is prefixed with the previous block, chaining the
            // rounds together.
            if (block != null) {
                hash.update(block);
            }
            hash.update(password);

            // Add salt
            block = hash.digest(salt);
            hash.reset();

            // Iterate
            for (int i = 1; i < iterations; i++) {
                block = hash.digest(block);
                hash.reset();
            }

            // The min keeps a digest that is longer than the space left from overrunning the
            // buffer; with 16-byte MD5 digests, three rounds fill 48 bytes exactly.
            System.arraycopy(block, 0, derivedBytes, numberOfDerivedWords * 4, Math.min(block.length, (targetKeySize - numberOfDerivedWords) * 4));

            numberOfDerivedWords += block.length / 4;
        }

        // The first 32 bytes become the key and the last 16 become the IV.
        System.arraycopy(derivedBytes, 0, resultKey, 0, keySize * 4);
        System.arraycopy(derivedBytes, keySize * 4, resultIv, 0, ivSize * 4);

        return derivedBytes; // key + iv
    }

    private static byte[] generateSalt(int length) {
        Random r = new SecureRandom();
        byte[] salt = new byte[length];
        r.nextBytes(salt);

        return salt;
    }
}

/*
 * Declares encryption and decryption of byte data through streams, with failures reported as the
 * checked IO, keystore and cipher exceptions of java.io, java.security and javax.crypto.
 */
package de.rennetra.common.keystore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

public interface KeystoreWrapper {
  /**
   * Takes plain bytes and an output stream and returns a byte array; arguments and result are all
   * marked non-null.
   */
  @NotNull
  byte[] encrypt(@NotNull byte[] bytes, @NotNull OutputStream outputStream) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

  /**
   * Reads from the given stream and returns the bytes, declaring the same checked exceptions as
   * encrypt so callers handle both alike.
   */
  @NotNull
  byte[] decrypt(@NotNull InputStream inputStream) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}

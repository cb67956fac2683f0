/*
 * Unchecked exception whose constructors build the detail message from plain text, a cause, an
 * integer code, or a Parcel's current read position and data size.
 */
package app.exception;

import app.widget.action.PrefsProvider;

import android.os.Parcel;

public class ParcelException extends RuntimeException {

  public ParcelException(String detailMessage) {
    super(detailMessage);
  }

  public ParcelException(Throwable cause) {
    super(cause);
  }

  public ParcelException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
  }

  public ParcelException() {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }

  public ParcelException(int first, int second) {
  }

  public ParcelException(int value) {
    // The integer is handed to PrefsProvider.buildMessage with the prefix "r: " and a builder
    // sized for its digits plus three characters.
    super(PrefsProvider.buildMessage(value, "r: ", new StringBuilder(String.valueOf(value).length() + 3)));
  }

  public ParcelException(String detailMessage, int code){
    super(detailMessage);
  }

  /** Appends the parcel's current position and size to the message. */
  public ParcelException(String detailMessage, Parcel parcel) {
    // Capacity is precomputed from the pieces; for message "bad", position 4 and size 16 the text
    // is "bad Parcel: pos=4 size=16".
    super(
            new StringBuilder(String.valueOf(detailMessage).length() + 13 + String.valueOf(parcel.dataPosition()).length() + 6 + String.valueOf(parcel.dataSize()).length()).append(detailMessage).append(" Parcel:").append(" pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString()
    );
  }
}

package app.widget3;

/** Kind of a paired Bluetooth device shown on the device battery widgets. */
public enum FaceTheme {
    HEADPHONES,
    WATCH,
    OTHER
}

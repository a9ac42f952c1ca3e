// Stand-in for the share SDK's platform enum (named unnamed.xs by the app): the platforms the app offers.
package unnamed;

public enum xs {
    QQ,
    QZONE
}

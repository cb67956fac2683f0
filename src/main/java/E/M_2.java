/*
 * Item contract exposing an index, a key, int and long readers, and a four-int call k.
 */
package E;

public interface M_2 {
    int b();

    boolean c();

    void d();

    int e();

    long f(int value);

    int g();

    int getIndex();

    Object getKey();

    Object h(int value);

    int i();

    long j();

    void k(int first, int second, int third, int fourth);
}

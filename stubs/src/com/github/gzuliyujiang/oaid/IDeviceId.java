// Stand-in for the Android_CN_OAID library (not served here): only the members this app calls.
package com.github.gzuliyujiang.oaid;

public interface IDeviceId {
    boolean supportOAID();

    void doGet(IOAIDGetter getter);
}

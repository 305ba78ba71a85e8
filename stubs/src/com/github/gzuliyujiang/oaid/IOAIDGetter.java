// Stand-in for the Android_CN_OAID library (not served here): only the members this app calls.
package com.github.gzuliyujiang.oaid;

public interface IOAIDGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception exception);
}

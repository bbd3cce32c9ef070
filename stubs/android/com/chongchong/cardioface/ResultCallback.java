// Stands in for the outside cardioface library's result callback (not served by any registry): only what the app calls.
package com.chongchong.cardioface;

public interface ResultCallback {
    void onResult(int value);
}

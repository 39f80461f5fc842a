// Stand-in for PinLockView, in the modified form the app calls (not served): PIN entry callbacks;
// onDel gets the PIN left after a deletion.
package com.andrognito.pinlockview;

public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);

    void onDel(String intermediatePin);
}

/*
 * Binder interface that is told either of a failed status or of a delivered one.
 */
package app.plugin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatusError(Status status);

    void onStatusReceived(Status status);
}

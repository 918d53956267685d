/*
 * Callback told of a new ConnectionQuality along with an int bandwidth figure.
 */
package network.listener;

import com.androidnetworking.common.ConnectionQuality;

public interface ConnectionQualityListener {

    void onQualityChanged(ConnectionQuality connectionQuality, int bandwidth);
}

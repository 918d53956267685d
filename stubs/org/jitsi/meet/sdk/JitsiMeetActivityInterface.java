// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry the build
// reaches serves. Only the members the app calls; it joins no conference.
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionListener;

/** An activity that hosts a conference view and asks permissions for it. */
public interface JitsiMeetActivityInterface {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}

// Stand-in for AppGallery Connect's AGConnectUser (a signed-in user), which no registry serves.
package com.huawei.agconnect.auth;

public interface AGConnectUser {
}

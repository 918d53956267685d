// Stand-in for AppGallery Connect's SignInResult (the outcome of a sign-in), which no registry serves.
package com.huawei.agconnect.auth;

public interface SignInResult {
}

// Stand-in for AppGallery Connect's remote config ConfigValues, which no registry serves. A fetched
// set of values; the stand-in fetches none.
package com.huawei.agconnect.remoteconfig;

public class ConfigValues {
}

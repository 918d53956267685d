// Stand-in for AGConnect Cloud DB's CloudDBZoneObject (the base class of Cloud DB entities), which no
// registry serves. FetchRequest only names it as the bound of the entity class.
package com.huawei.agconnect.cloud.database;

public abstract class CloudDBZoneObject {
}

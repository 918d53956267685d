package com.melbero.cgxlib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Permissions {

    // list of permissions still to ask the user for,
    // first = permission name
    // second = true if the permission is required
    public List<Pair<String,Boolean>> permissions_ = null;

    // allowed permissions and denied permissions
    // same format as permissions_
    public List<Pair<String,Boolean>> permissionsAllowed_ = null;
    public List<Pair<String,Boolean>> permissionsDenied_ = null;

    public Activity activity_;

    public Permissions(
            Activity activity,
            ArrayList<Pair<String,Boolean>> permissions)
    {
        activity_ = activity;

        permissions_ = new ArrayList<>();
        permissionsAllowed_ = new ArrayList<>();
        permissionsDenied_ = new ArrayList<>();

        // seperate the permissions into two lists:
        // set permissions that are not granted but should be,
        // already granted permissions (just adding to permissionsAllowed_)
        for(Pair<String,Boolean> perm : permissions)
        {
            // Permissions already granted at construction are never asked for.
            if(ContextCompat.checkSelfPermission(activity_, perm.first) == PackageManager.PERMISSION_GRANTED)
                permissionsAllowed_.add(perm);
            else
                permissions_.add(perm);
        }
    }

    private Pair<String,Boolean> RemoveFromPermissions(String perm)
    {
        Pair<String,Boolean> result = null;

        // Walks backwards so removing by index skips no entry; every duplicate is removed, and the
        // lowest-index match is returned, or null if none is pending.
        for(int i=permissions_.size()-1; i>=0; i--)
        {
            if(permissions_.get(i).first.compareTo(perm) == 0)
            {
                result = permissions_.get(i);
                permissions_.remove(i);
            }
        }

        return result;
    }

    public boolean Agreed(boolean strict)
    {
        boolean agreed = false;

        // strict: no required permission may be pending or denied,
        // otherwise no permission at all may be pending or denied

        if(strict)
        {
            // check that no pending permission is required
            agreed = true;
            for(Pair<String,Boolean> perm : permissions_)
            {
                // second is true for a required permission.
                agreed &= !perm.second;
            }

            // maybe not, stop now
            if(!agreed)
                return false;

            // check that no denied permission is required
            for(Pair<String,Boolean> perm : permissionsDenied_)
            {
                agreed &= !perm.second;
            }
        }
        else
        {
            // Not strict: any pending or denied permission, required or not, fails.
            agreed = permissions_.isEmpty() && permissionsDenied_.isEmpty();
        }

        return agreed;
    }

    // dispatched by standard permission api
    public void CheckPermissions(@NonNull String permissions[], @NonNull int[] grantResults)
    {
        for(int i=0; i<permissions.length; i++)
        {
            String perm = permissions[i];

            // grantResults is parallel to permissions, one result per index.
            if(grantResults[i] == PackageManager.PERMISSION_GRANTED)
            {
                Pair<String,Boolean> p = RemoveFromPermissions(perm);
                permissionsAllowed_.add(p);
            }
            else
            {
                // only treat as denied if no rationale shall be shown
                if (!activity_.shouldShowRequestPermissionRationale(perm)) {
                    Pair<String,Boolean> p = RemoveFromPermissions(perm);
                    permissionsDenied_.add(p);
                }
            }
        }
    }

    public boolean IsPermissionGranted(@NonNull String perm)
    {
        for(Pair<String,Boolean> p : permissionsAllowed_)
            if(p.first.compareTo(perm) == 0)
                return true;
        return false;
    }

    /**
     * Returns true only when nothing is pending. Otherwise the answer comes later, through
     * CheckPermissions.
     */
    public boolean SetupPermissions()
    {
        // do we need anything from the user?
        if(!permissions_.isEmpty())
        {
            // collect the names of the permissions to ask for
            ArrayList<String> notRequirePermissions = new ArrayList<>();
            for(Pair<String,Boolean> p : permissions_)
                notRequirePermissions.add(p.first);

            // call to ask for permission
            activity_.requestPermissions(notRequirePermissions.toArray(new String[notRequirePermissions.size()]),
                    1);
        }

        return permissions_.isEmpty();
    }

    // whether there are permissions still to ask the user for
    public boolean IsAskingUser()
    {
        return !permissions_.isEmpty();
    }
}

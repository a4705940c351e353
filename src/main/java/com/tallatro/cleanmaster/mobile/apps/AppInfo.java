/*
 * Lists user-installed applications through the application's PackageManager. Each installed
 * package that is not flagged as a system app, and is not one fixed package name, becomes a PInfo
 * holding its label, package name, version name and code, icon and APK file size. Results keep the
 * order in which PackageManager returns the packages.
 */
package com.tallatro.cleanmaster.mobile.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppInfo
{
   private PackageManager pm;

    public AppInfo(Context context)
    {
    	pm = context.getApplicationContext().getPackageManager();
    }

    private ArrayList<PInfo> getPackages() {
        ArrayList<PInfo> apps = getInstalledApps(false); /* false = no system packages */
        return apps;
    }

    public ArrayList<PInfo> getInstalledApps(boolean getSysPackages) {
        ArrayList<PInfo> res = new ArrayList<PInfo>();
       
        // Flag 0 requests no extra package details; the label, icon and versions used below come
        // without them.
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        for(int i=0;i<packs.size();i++) {
            PackageInfo p = packs.get(i);
            // system packages are always skipped
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue ;
            }
            if((p.packageName.equalsIgnoreCase("com.ezzebd.androidassistant")))
            	continue;
            PInfo newInfo = new PInfo();
            newInfo.setAppName( p.applicationInfo.loadLabel(pm).toString());
            newInfo.setpName( p.packageName);
            
            newInfo.setVersionName( p.versionName);
            newInfo.setVersionCode(p.versionCode);
            newInfo.setIcon(p.applicationInfo.loadIcon(pm));
            
            // publicSourceDir is the path of the package's APK, and File.length() gives its size
            // in bytes, or 0 if the file cannot be read, so mem covers the package file only, not
            // data or cache.
            File file = new File(p.applicationInfo.publicSourceDir);
            newInfo.setMem(file.length());
            res.add(newInfo);
           
        }
        return res;
    }

}

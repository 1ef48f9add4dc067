/*
 * Bundles many unrelated short tasks into one Runnable: an integer chosen at construction picks
 * which branch of run() executes, and two untyped slots carry that branch's inputs. The branches
 * cover activity recreation steps, typeface and font-request callbacks, list-diff commits, item
 * change animations, deferred work scheduling, serial executor chaining, thread-policy wrapping,
 * first-frame handling, ad content and media metadata, future-result delivery, and measurement
 * setup, consent and session work. Each branch casts val$callbacks and val$token to the types it
 * expects, so the id and payloads must be chosen together at construction. The two longest
 * branches live in private helpers, and toString() gives descriptive text only for ids 17 and 18.
 */
package androidx.core.app;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat$FontCallback;
import androidx.core.graphics.TypefaceCompat$ResourcesCallbackAdapter;
import androidx.core.provider.FontRequestWorker$2;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.AsyncListDiffer$1;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DefaultItemAnimator$7;
import androidx.recyclerview.widget.DefaultItemAnimator$8;
import androidx.recyclerview.widget.DefaultItemAnimator$ChangeInfo;
import androidx.recyclerview.widget.DiffUtil$DiffResult;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.airbnb.lottie.L;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.zzby;
import com.android.billingclient.api.zzcc;
import com.android.billingclient.api.zzcj;
import com.bumptech.glide.load.engine.executor.GlideExecutor$DefaultThreadFactory;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.manager.FirstFrameWaiter$1;
import com.bumptech.glide.util.Util;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.zzafd;
import com.google.android.gms.internal.ads.zzapg;
import com.google.android.gms.internal.ads.zzapu;
import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzazo;
import com.google.android.gms.internal.ads.zzazt;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbsd;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzfme;
import com.google.android.gms.internal.ads.zzfuw;
import com.google.android.gms.internal.ads.zzgcu;
import com.google.android.gms.internal.ads.zzgcy;
import com.google.android.gms.internal.ads.zzgec;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.internal.play_billing.zzbf;
import com.google.android.gms.internal.play_billing.zzeu;
import com.google.android.gms.internal.play_billing.zzfi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzaz;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzg;
import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzgl;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhp;
import com.google.android.gms.measurement.internal.zzhq;
import com.google.android.gms.measurement.internal.zzhr;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzhv;
import com.google.android.gms.measurement.internal.zzig;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzjr;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjw;
import com.google.android.gms.measurement.internal.zzjx;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzke;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzlw;
import com.google.android.gms.measurement.internal.zzmd;
import com.google.android.gms.measurement.internal.zzmg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzmq;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zznx;
import com.google.android.gms.measurement.internal.zzny;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.measurement.internal.zzpv;
import com.google.android.gms.measurement.internal.zzqf;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.measurement.internal.zzx;
import com.google.android.play.core.review.zzd;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.JobImpl;

/**
 * Shared runnable whose behaviour is selected by the class id given at construction.
 */
public final class ActivityRecreator$1 implements Runnable {
    /**
     * Chooses the branch in both run() and toString(). A payload that does not match the id fails
     * at its cast with ClassCastException, which run() passes on to the caller.
     */
    public final int $r8$classId;
    /**
     * First payload, whose type depends on the id: for example the lifecycle callbacks for ids 0
     * and 1, a DiffResult for 5, a WorkSpec for 7 and the target view for 13.
     */
    public final Object val$callbacks;
    /**
     * Second payload, also typed per id: for example the Application for id 1, the object the stop
     * method is invoked on for id 2, and the typeface for id 3.
     */
    public final Object val$token;

    /**
     * Stores the id and both payloads in the order given; most branches are built through this
     * form.
     */
    public ActivityRecreator$1(int classId, Object callbacks, Object token) {
        this.$r8$classId = classId;
        this.val$callbacks = callbacks;
        this.val$token = token;
    }

    /**
     * Always selects branch 20, with the referrer service in val$callbacks and the referrer task
     * in val$token.
     */
    public ActivityRecreator$1(zzhv referrerTask, zzbr referrerService, zzhv unused) {
        this.$r8$classId = 20;
        this.val$callbacks = referrerService;
        this.val$token = referrerTask;
    }

    /**
     * Takes the token before the callbacks, the reverse of the first constructor, so callers must
     * pass arguments in this order.
     */
    public ActivityRecreator$1(Object token, Object callbacks, boolean unused, int classId) {
        this.$r8$classId = classId;
        this.val$token = token;
        this.val$callbacks = callbacks;
    }

    /**
     * Runs branch 13. It builds a request from the task's fields and lets the task fill it from
     * the view. It then hands the request to task.zzd unless the view already carries the task's
     * marker tag, the result counters show nothing to report, or an equal request is already held.
     */
    private final void fetchContentOnUiThread() {
        zzazt task = (zzazt) this.val$token;
        final View view = (View) val$callbacks;

        try {
            // Context stays null unless the shared holder has a source, and a null context skips
            // the tag check entirely.
            Context context = null;
            final zzazj request = new zzazj(task.zzf, task.zzg,
                    task.zzh, task.zzi, task.zzj, task.zzk, task.zzl, task.zzo_2);

            zzazo contentHolder = zzv.zza.zzh;
            // The holder's source field is read while holding its zza lock.
            synchronized(contentHolder.zza){
                zzazm contentSource = contentHolder.zzb;
                if (contentSource != null) {
                    context = contentSource.zzb;
                }
            }
            // The tag check runs only when there is a context and task.zzm is non-empty.
            if(context != null && !TextUtils.isEmpty(task.zzm)){
                Resources resources = context.getResources();
                zzbcg tagFlag = zzbcv.zzal;
                // The view id name comes from a flag value and is resolved in the app's own
                // package. If the view's tag under that id equals task.zzm, the method returns
                // before the request is filled.
                String tagName = (String) zzbd.zza.zzd.zzb(tagFlag);
                int identifier = resources.getIdentifier(tagName, "id", context.getPackageName());
                Object tag = view.getTag(identifier);
                String string = (String) tag;
                if (string != null && string.equals(task.zzm)) {
                    return;
                }
            }

            // The task fills the request from the view and returns two counters, and request.zzj()
            // runs on it before the counters are checked.
            final zzafd result = task.zza(view, request);
            request.zzj();
            // Example: counters (0, 0) end here without queuing anything.
            if(result.zza == 0 && result.zzb == 0){
                return;
            }
            // With zzb zero, a request whose own zzk count is also zero is dropped.
            if(result.zzb == 0 && request.zzk == 0){
                return;
            }
            // A non-zero zzb queues the request at once, skipping the duplicate check below.
            if(result.zzb != 0){
                task.zzd.zza(request);
                return;
            }
            // This is the only path with a duplicate check: with zzb zero, zza non-zero and
            // request.zzk non-zero, an equal request already in zzc stops the enqueue. The check
            // runs under the zzb lock.
            synchronized(task.zzd.zzb) {
                if (task.zzd.zzc.contains(request)) {
                    return;
                }
            }
            task.zzd.zza(request);
        }
        catch (Exception exception) {
            int i = zze.$r8$clinit;
            zzo.zzh("Exception in fetchContentOnUIThread", exception);
            zzv.zza.zzi.zzw("ContentFetchTask.fetchContent", exception);
        }
    }

    /**
     * Runs branch 21. It builds and stores several components on the service, initialising each
     * behind a "Can't initialize twice" flag. Each component bumps the shared counter zzH, and the
     * total is checked against zzF further down. The method then logs startup details, may
     * register a receiver, settles consent and app id state, and may schedule a delayed trigger
     * fetch. Steps must stay in this order because later ones read state the earlier ones set.
     */
    private final void initializeAppMeasurement() {
        zzio service = (zzio) val$token;
        zzil scheduler = service.zzl;
        zzio.zzT(scheduler);
        scheduler.zzg();
        zzam config = service.zzi;
        ((zzio) config.zzu).getClass();
        // Each new component gets its setup call before it is stored on the service, and later
        // steps read it back from those fields.
        zzbb eventStore = new zzbb(service);
        eventStore.zzw$1();
        service.zzx = eventStore;
        zzke initParams = (zzke) val$callbacks;
        zzdh initParcel = initParams.zzg;
        // The id handed to zzgs defaults to 0 when no init parcel is supplied.
        long parcelId = 0L;
        if (initParcel != null) {
            parcelId = initParcel.zza;
        }
        zzgs identity = new zzgs(service, initParams.zzf, parcelId);
        identity.zzb$1();
        service.zzy = identity;
        zzgv zzgvComponent = new zzgv(service);
        zzgvComponent.zzb$1();
        service.zzv = zzgvComponent;
        zzny serviceClient = new zzny(service);
        serviceClient.zzb$1();
        service.zzw = serviceClient;
        zzqf utils = service.zzn;
        // Every component below repeats this shape: throw if its flag is already set, initialise,
        // increment zzH, then set the flag.
        if (utils.zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.zzg();
        // A zero draw is retried once. If the second draw is also zero, a message is logged and
        // that value is stored.
        final SecureRandom secureRandom = new SecureRandom();
        long nextLong = secureRandom.nextLong();
        if (nextLong == 0) {
            nextLong = secureRandom.nextLong();
            if (nextLong == 0) {
                zzhe utilsLog = ((zzio) utils.zzu).zzk;
                zzio.zzT(utilsLog);
                utilsLog.zzg.zza("Utils falling back to Random for random id");
            }
        }
        utils.zze.set(nextLong);
        zzio utilsService = (zzio) utils.zzu;
        utilsService.zzH.incrementAndGet();
        utils.zza = true;
        zzht prefs = service.zzj;
        if(((zzjr) prefs).zza){
            throw new IllegalStateException("Can't initialize twice");
        }
        // The preferences file is opened with mode 0, private to the app, and kept in prefs.zzv
        // for every later read and write.
        prefs.zzv = ((zzio) prefs.zzu).zzc.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // On the first launch the flag reads false, so zzm records false and true is written back;
        // every later launch reads true.
        boolean opened = prefs.zzv.getBoolean("has_been_opened", false);
        prefs.zzm = opened;
        if(!opened){
            SharedPreferences.Editor edit = prefs.zzv.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // Math.max clamps a negative flag value to 0 before it is passed to zzhq. For example, -5
        // becomes 0 and 3600 stays 3600.
        prefs.zzb = new zzhq(prefs, Math.max(0L, ((Long) zzgi.zzc.zza(null)).longValue()));
        ((zzio) prefs.zzu).zzH.incrementAndGet();
        ((zzjr) prefs).zza = true;

        zzgs appIdentity = service.zzy;
        if(((zzg) appIdentity).zza){
            throw new IllegalStateException("Can't initialize twice");
        }
        zzio identityService = (zzio) appIdentity.zzu;
        zzhe identityLog = identityService.zzk;
        zzio.zzT(identityLog);
        Long sdkVersion = appIdentity.zzh;
        Long dynamiteVersion = appIdentity.zzg;
        // Logs the two version values the identity holds before the identity fields are filled in.
        identityLog.zzl.zzc(sdkVersion, "sdkVersion bundled with app, dynamiteVersion", dynamiteVersion);
        Context context = identityService.zzc;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String versionName = "Unknown";
        String installerPackageName = "unknown";
        int versionCode;
        String appName;
        // Without a PackageManager every field gets a fallback: version code Integer.MIN_VALUE,
        // name and version "Unknown", installer "unknown".
        if (packageManager == null) {
            zzio.zzT(identityLog);
            zzhd appId = zzhe.zzn(packageName);
            identityLog.zzd.zzb(appId, "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            appName = "Unknown";
            versionName = "Unknown";
        } else {
            try {
                // If the lookup throws IllegalArgumentException, the installer keeps its initial
                // "unknown".
                installerPackageName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException unused) {
                zzio.zzT(identityLog);
                zzhd appId = zzhe.zzn(packageName);
                identityLog.zzd.zzb(appId, "Error retrieving app installer package name. appId");
            }
            // A null installer becomes "manual_install", and the one store package named here
            // becomes an empty string; any other value is kept as returned.
            if (installerPackageName == null) {
                installerPackageName = "manual_install";
            } else if ("com.android.vending".equals(installerPackageName)) {
                installerPackageName = "";
            }
            appName = "Unknown";
            try {
                // The version code is Integer.MIN_VALUE whenever the package info is null or the
                // lookup fails. The version name then stays "Unknown" because it is only assigned
                // at 350.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty or null application label keeps the name "Unknown".
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                }
            }
            catch (PackageManager.NameNotFoundException unused2) {
                zzio.zzT(identityLog);
                zzhd appId = zzhe.zzn(packageName);
                identityLog.zzd.zzc(appId, "Error retrieving package info. appId, appName", appName);
                versionCode = Integer.MIN_VALUE;
            }
        }
        appIdentity.zza = packageName;
        appIdentity.zzd = installerPackageName;
        appIdentity.zzb = versionName;
        appIdentity.zzc = versionCode;
        appIdentity.zze = appName;
        appIdentity.zzf = 0L;
        zzgg appIdFlag = zzgi.zzbp;
        zzam identityConfig = identityService.zzi;
        // True only when flag zzbp is off, zzx() is non-empty and zze equals "am". While the flag
        // is off, the inner conditional reads zze.
        boolean useAdmobAppId = !identityConfig.zzx(null, appIdFlag) && !TextUtils.isEmpty(identityService.zzx())
                && "am".equals(identityConfig.zzx(null, appIdFlag) ? null : identityService.zze);
        // State 0 logs that collection is enabled and the listed states log why it is off. Any
        // other value, such as 2 or 5, logs both a generic disabled message and an invalid-state
        // error.
        int state = identityService.zza();
        String customAppId = identityService.zzu;
        switch (state) {
            case 0:
                zzio.zzT(identityLog);
                identityLog.zzl.zza("App measurement collection enabled");
                break;
            case 1:
                zzio.zzT(identityLog);
                identityLog.zzj.zza("App measurement deactivated via the manifest");
                break;
            case 3:
                zzio.zzT(identityLog);
                identityLog.zzj.zza("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                zzio.zzT(identityLog);
                identityLog.zzj.zza("App measurement disabled via the manifest");
                break;
            case 6:
                zzio.zzT(identityLog);
                identityLog.zzi.zza("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                zzio.zzT(identityLog);
                identityLog.zzj.zza("App measurement disabled via the global data collection setting");
                break;
            case 8:
                zzio.zzT(identityLog);
                identityLog.zzj.zza("App measurement disabled due to denied storage consent");
                break;
            default:
                zzio.zzT(identityLog);
                identityLog.zzj.zza("App measurement disabled");
                zzio.zzT(identityLog);
                identityLog.zze.zza("Invalid scion state in identity");
                break;
        }
        // Both ids are reset to empty strings before being filled, so values from an earlier run
        // never survive this step.
        appIdentity.zzl = "";
        appIdentity.zzm = "";
        if (useAdmobAppId) {
            appIdentity.zzm = identityService.zzx();
        }
        try {
            // An empty lookup result is stored as "". When flag zzbp is off and an id was found,
            // zzm is replaced by the admob_app_id string resource, looked up in customAppId's
            // package or, if that is empty, the package zzig.zza returns. A missing resource gives
            // null, which overwrites the value set at 416.
            String googleAppId = zzmg.zzc(context, customAppId);
            appIdentity.zzl = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            if (!identityConfig.zzx(null, appIdFlag) && !TextUtils.isEmpty(googleAppId)) {
                Resources resources = context.getResources();
                int identifier = resources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(customAppId) ? zzig.zza(context) : customAppId);
                String admobAppId;
                if (identifier != 0) {
                    try {
                        admobAppId = resources.getString(identifier);
                    } catch (Resources.NotFoundException e) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                appIdentity.zzm = admobAppId;
            }
            // The enabled message shows zzl, or zzm when zzl is empty.
            if (state == 0) {
                zzio.zzT(identityLog);
                identityLog.zzl.zzc(appIdentity.zza, "App measurement enabled for app package, google app id",
                        TextUtils.isEmpty(appIdentity.zzl) ? appIdentity.zzm : appIdentity.zzl);
            }
        } catch (IllegalStateException e) {
            // A lookup failure is logged and leaves zzl and zzm as they were before the try block.
            zzio.zzT(identityLog);
            zzhd appId = zzhe.zzn(packageName);
            identityLog.zzd.zzc(appId, "Fetching Google App Id failed with exception. appId", e);
        }
        appIdentity.zzi = null;
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        // The metadata key holds a resource id for a string array. A null bundle, a missing key or
        // a missing resource all lead to a null list, and only the null bundle and missing
        // resource are logged.
        BaseBundle metadata = identityConfig.zzl();
        zzio configService = (zzio) identityConfig.zzu;
        Integer safelistResource;
        if (metadata == null) {
            zzhe configLog = configService.zzk;
            zzio.zzT(configLog);
            configLog.zzd.zza("Failed to load metadata: Metadata bundle is null");
            safelistResource = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResource = metadata.getInt("analytics.safelisted_events");
        } else {
            safelistResource = null;
        }
        List<String> safelist;
        if (safelistResource != null) {
            try {
                String[] stringArray = configService.zzc.getResources().getStringArray(safelistResource);
                if (stringArray != null) {
                    safelist = Arrays.asList(stringArray);
                } else {
                    safelist = null;
                }
            } catch (Resources.NotFoundException e) {
                zzhe configLog = configService.zzk;
                zzio.zzT(configLog);
                configLog.zzd.zzb(e, "Failed to load string array from metadata: resource not found");
                safelist = null;
            }
        } else {
            safelist = null;
        }
        // The safelist is only kept when it is non-empty and every event name is valid.
        boolean safelistValid = true;
        if (safelist != null) {
            if (safelist.isEmpty()) {
                zzio.zzT(identityLog);
                identityLog.zzi.zza("Safelisted event list is empty. Ignoring");
                safelistValid = false;
            } else {
                for (String event : safelist) {
                    zzqf eventUtils = identityService.zzn;
                    zzio.zzR(eventUtils);
                    if (!eventUtils.zzag("safelisted event", event)) {
                        safelistValid = false;
                        break;
                    }
                }
            }
        }
        // A null list also passes this test, so zzi ends up null in that case, just as after a
        // rejected list.
        if (safelistValid) {
            appIdentity.zzi = safelist;
        }
        if (packageManager != null) {
            // 1 marks an instant app and 0 otherwise; with no PackageManager the value is always
            // 0.
            appIdentity.zzk = InstantApps.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.zzk = 0;
        }
        ((zzio) appIdentity.zzu).zzH.incrementAndGet();
        ((zzg) appIdentity).zza = true;

        zzmd jobComponent = new zzmd(service);
        jobComponent.zzb$1();
        service.zzz = jobComponent;
        if (((zzg) jobComponent).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The job component keeps the system JobScheduler, which is later queried for
        // client-upload eligibility and given a delay.
        jobComponent.zza = (JobScheduler) ((zzio) jobComponent.zzu).zzc.getSystemService("jobscheduler");
        ((zzio) jobComponent.zzu).zzH.incrementAndGet();
        ((zzg) jobComponent).zza = true;

        zzhe log = service.zzk;
        zzio.zzT(log);
        config.zzj();
        Long version = 119002L;
        zzhc infoLog = log.zzj;
        infoLog.zzb(version, "App measurement initialized, version");
        zzio.zzT(log);
        infoLog.zza("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = identity.zzm();
        // The fast-debug hints are printed only when service.zzd is empty, and utils.zzak picks
        // which hint applies for this app id.
        if (TextUtils.isEmpty(service.zzd)) {
            if (utils.zzak(appId, config.zzb)) {
                zzio.zzT(log);
                infoLog.zza("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                zzio.zzT(log);
                infoLog.zza("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(appId)));
            }
        }
        zzio.zzT(log);
        zzhc debugLog = log.zzk;
        debugLog.zza("Debug-level message logging enabled");
        // Every component initialised above added one to zzH. A mismatch with zzF, for example 6
        // expected against 5 counted, is logged as an error and setup carries on.
        int expectedComponents = service.zzF;
        AtomicInteger initializedComponents = service.zzH;
        int initializedCount = initializedComponents.get();
        zzhc errorLog = log.zzd;
        if (expectedComponents != initializedCount) {
            zzio.zzT(log);
            errorLog.zzc(service.zzF, "Not all components initialized", initializedComponents.get());
        }
        // zzA is set once component setup ends, before the receiver, consent and app id steps
        // below run.
        service.zzA = true;
        zzil scheduler2 = service.zzl;
        zzio.zzT(scheduler2);
        scheduler2.zzg();
        zzgg batchFlag = zzgi.zzaR;
        boolean clientUpload;
        // Client upload needs the batch flag on and the job component reporting
        // CLIENT_UPLOAD_ELIGIBLE; otherwise it is false.
        if (config.zzx(null, batchFlag)) {
            zzio.zzQ(service.zzz);
            clientUpload = service.zzz.zzi() == zzih.CLIENT_UPLOAD_ELIGIBLE;
        } else {
            clientUpload = false;
        }
        zzqr.zzb();
        boolean triggersEnabled = false;
        // Triggers are enabled only when flag zzaW is on and utils.zzq() returns exactly 1.
        if (config.zzx(null, zzgi.zzaW)) {
            utils.zzg();
            triggersEnabled = utils.zzq() == 1L;
        }
        // The receiver is registered if either feature is active. The batches action is added only
        // when the batch flag is on in the utils service's own config.
        if (triggersEnabled || clientUpload) {
            utils.zzg();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            if (utilsService.zzi.zzx(null, batchFlag)) {
                intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            zzw receiver = new zzw(utilsService);
            ContextCompat.registerReceiver(utilsService.zzc, receiver, intentFilter, 2);
            zzhe receiverLog = utilsService.zzk;
            zzio.zzT(receiverLog);
            receiverLog.zzk.zza("Registered app receiver");
            // When client upload is eligible, the job component is also given the value from flag
            // zzB.
            if (clientUpload) {
                zzio.zzQ(service.zzz);
                service.zzz.zzj$1((Long) zzgi.zzB.zza(null));
            }
        }

        // Starts from the stored consent. Manifest storage defaults win if either is set and
        // source -10 passes zzjx.zzs against the stored consent_source, which defaults to 100.
        // Branch 25 uses the same test to accept or ignore a proposed source.
        zzjx consent = prefs.zzh();
        zzju adStorage = config.zzm("google_analytics_default_allow_ad_storage", false);
        zzju analyticsStorage = config.zzm("google_analytics_default_allow_analytics_storage", false);
        zzju uninitialized = zzju.UNINITIALIZED;
        zzjw analyticsType = zzjw.ANALYTICS_STORAGE;
        zzlw frontend = service.zzr;
        zzjx newConsent = null;
        if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                && zzjx.zzs(-10, prefs.zzb().getInt("consent_source", 100))) {
            EnumMap<zzjw, zzju> consentMap = new EnumMap<>(zzjw.class);
            consentMap.put(zzjw.AD_STORAGE, adStorage);
            consentMap.put(analyticsType, analyticsStorage);
            newConsent = new zzjx(consentMap, -10);
        } else {
            // With a non-empty app id and a stored source of 0, 10, 30 or 40, consent is reset to
            // an empty value at source -10. The bundle path below is then skipped.
            boolean cleared = false;
            if (!TextUtils.isEmpty(service.zzh().zzo())) {
                int consentSource = consent.zzc;
                if (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30
                        || consentSource == 30 || consentSource == 40) {
                    zzio.zzS(frontend);
                    frontend.zzak(new zzjx(null, null, -10), false);
                    cleared = true;
                }
            }
            // Consent from the init parcel bundle, at source 30, is used only when flag zzbp is
            // off and there is no app id. It also needs source 30 to pass the precedence test and
            // at least one entry that is not UNINITIALIZED.
            if (!cleared && !config.zzx(null, zzgi.zzbp) && TextUtils.isEmpty(service.zzh().zzo())
                    && initParcel != null) {
                Bundle bundle = initParcel.zzg;
                if (bundle != null && zzjx.zzs(30, prefs.zzb().getInt("consent_source", 100))) {
                    zzjx bundleConsent = zzjx.zzi(30, bundle);
                    Iterator iterator = bundleConsent.zzb.values().iterator();
                    while (iterator.hasNext()) {
                        if ((zzju) iterator.next() != uninitialized) {
                            newConsent = bundleConsent;
                            break;
                        }
                    }
                }
            }
        }
        // Any newly chosen consent is applied with true and replaces the stored value. zzaj then
        // always receives the final consent.
        if (newConsent != null) {
            zzio.zzS(frontend);
            frontend.zzak(newConsent, true);
            consent = newConsent;
        }
        zzio.zzS(frontend);
        frontend.zzaj(consent);
        prefs.zzg();
        // The stored DMA settings string is parsed only for its source value, which drives the
        // precedence checks below.
        int dmaSource = zzba.zze(prefs.zzb().getString("dma_consent_settings", null)).zzb;
        zzju adPersonalization = config.zzm("google_analytics_default_allow_ad_personalization_signals", true);
        zzhc configLog = log.zzl;
        // The ad personalization default is only logged here; nothing else in this method reads
        // it.
        if (adPersonalization != uninitialized) {
            zzio.zzT(log);
            configLog.zzb(adPersonalization, "Default ad personalization consent from Manifest");
        }
        zzju adUserData = config.zzm("google_analytics_default_allow_ad_user_data", true);
        zzio frontendService = (zzio) frontend.zzu;
        // The order matters. A manifest ad_user_data default at source -10 wins first. Then a
        // non-empty app id with DMA source 0 or 30 resets to an all-null value at -10. Otherwise,
        // with no app id, the init bundle supplies DMA consent at 30 and possibly an
        // allow_personalized_ads user property.
        if (adUserData != uninitialized && zzjx.zzs(-10, dmaSource)) {
            zzio.zzS(frontend);
            EnumMap<zzjw, zzju> dmaMap = new EnumMap<>(zzjw.class);
            dmaMap.put(zzjw.AD_USER_DATA, adUserData);
            frontend.zzag(new zzba(dmaMap, -10, null, null), true);
        } else if (!TextUtils.isEmpty(service.zzh().zzo()) && (dmaSource == 0 || dmaSource == 30)) {
            zzio.zzS(frontend);
            frontend.zzag(new zzba((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            if (TextUtils.isEmpty(service.zzh().zzo()) && initParcel != null) {
                Bundle bundle = initParcel.zzg;
                if (bundle != null && zzjx.zzs(30, dmaSource)) {
                    zzba bundleDma = zzba.zzc(30, bundle);
                    Iterator iterator = bundleDma.zzf.values().iterator();
                    while (iterator.hasNext()) {
                        if ((zzju) iterator.next() != uninitialized) {
                            zzio.zzS(frontend);
                            frontend.zzag(bundleDma, true);
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(service.zzh().zzo()) && initParcel != null) {
                Bundle bundle = initParcel.zzg;
                // The user property is written only when prefs.zzh reports no value yet and the
                // bundle yields a non-null Boolean, stamped with the current wall-clock time.
                if (bundle != null && prefs.zzh.zza() == null) {
                    Boolean allowPersonalizedAds = zzba.zzg(bundle);
                    if (allowPersonalizedAds != null) {
                        zzio.zzS(frontend);
                        String value = allowPersonalizedAds.toString();
                        frontendService.zzp.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        frontend.zzam(initParcel.zze, "allow_personalized_ads", value, false, currentTimeMillis);
                    }
                }
            }
        }
        Boolean tcfEnabled = config.zzn("google_analytics_tcf_data_enabled");
        // A missing setting counts as enabled. The listener objects are created only once, while
        // zzs is null, but registration on the preferences runs on every pass through here.
        if (tcfEnabled == null || tcfEnabled) {
            zzio.zzT(log);
            debugLog.zza("TCF client enabled.");
            zzio.zzS(frontend);
            frontend.zzg();
            zzhe frontendLog = frontendService.zzk;
            zzio.zzT(frontendLog);
            frontendLog.zzk.zza("Register tcfPrefChangeListener.");
            if (frontend.zzs == null) {
                frontend.zzt = new zzkr(frontend, frontendService, 2);
                frontend.zzs = new zzkp(frontend);
            }
            zzht frontendPrefs = frontendService.zzj;
            zzio.zzR(frontendPrefs);
            frontendPrefs.zza().registerOnSharedPreferenceChangeListener(frontend.zzs);
            zzio.zzS(frontend);
            frontend.zzN();
        }
        zzhp firstOpen = prefs.zzc;
        long storedFirstOpen = firstOpen.zza();
        long firstOpenTime = service.zza;
        // The first-open time is persisted only when none is stored yet; a stored value of 0
        // counts as none.
        if (storedFirstOpen == 0L) {
            zzio.zzT(log);
            configLog.zzb(firstOpenTime, "Persisting first open");
            firstOpen.zzb(firstOpenTime);
        }
        zzio.zzS(frontend);
        zzx consentWatcher = frontend.zzb;
        // zzr is cleared only when both zzd() and zze() report true.
        if (consentWatcher.zzd() && consentWatcher.zze()) {
            zzht watcherPrefs = consentWatcher.zza.zzj;
            zzio.zzR(watcherPrefs);
            watcherPrefs.zzr.zzb(null);
        }
        // When zzM() is false and zzJ() is true, missing permissions and components are logged,
        // ending with the upload-impossible error. The receiver and service checks are skipped for
        // instant-app callers or when config.zzC() holds.
        if (!service.zzM()) {
            if (service.zzJ()) {
                if (!utils.zzaj("android.permission.INTERNET")) {
                    zzio.zzT(log);
                    errorLog.zza("App is missing INTERNET permission");
                }
                if (!utils.zzaj("android.permission.ACCESS_NETWORK_STATE")) {
                    zzio.zzT(log);
                    errorLog.zza("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = service.zzc;
                if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !config.zzC()) {
                    if (!zzqf.zzar(appContext)) {
                        zzio.zzT(log);
                        errorLog.zza("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!zzqf.zzas(appContext)) {
                        zzio.zzT(log);
                        errorLog.zza("AppMeasurementService not registered/enabled");
                    }
                }
                zzio.zzT(log);
                errorLog.zza("Uploading is not possible. App measurement disabled");
            }
        } else {
            boolean noGmpAppId = TextUtils.isEmpty(service.zzh().zzo());
            zzhr appInstanceId = prefs.zze;
            // Enters when there is an app id. With flag zzbp off, a non-empty second id from zzl()
            // is enough on its own.
            if (!noGmpAppId || !config.zzx(null, appIdFlag) && !TextUtils.isEmpty(service.zzh().zzl())) {
                boolean appIdChanged;
                // With the flag on, a change needs both the current and the stored app id to be
                // non-empty and to differ. For example, stored "a" and current "b" is a change,
                // but a null stored value never counts. With the flag off, utils.zzaw compares
                // both id pairs.
                if (config.zzx(null, appIdFlag)) {
                    String gmpAppId = service.zzh().zzo();
                    prefs.zzg();
                    String storedGmpAppId = prefs.zzb().getString("gmp_app_id", null);
                    boolean gmpAppIdEmpty = TextUtils.isEmpty(gmpAppId);
                    boolean storedEmpty = TextUtils.isEmpty(storedGmpAppId);
                    if (!gmpAppIdEmpty && !storedEmpty) {
                        Preconditions.checkNotNull(gmpAppId);
                        appIdChanged = !gmpAppId.equals(storedGmpAppId);
                    } else {
                        appIdChanged = false;
                    }
                } else {
                    String gmpAppId = service.zzh().zzo();
                    prefs.zzg();
                    String storedGmpAppId = prefs.zzb().getString("gmp_app_id", null);
                    String admobAppId = service.zzh().zzl();
                    prefs.zzg();
                    appIdChanged = utils.zzaw(gmpAppId, storedGmpAppId, admobAppId,
                            prefs.zzb().getString("admob_app_id", null));
                }
                // On a change, every preference is cleared except measurement_enabled, which is
                // read before the clear and written back after it. Stores are reset, the
                // first-open time is re-persisted and the instance id is dropped.
                if (appIdChanged) {
                    zzio.zzT(log);
                    infoLog.zza("Rechecking which service to use due to a GMP App Id change");
                    prefs.zzg();
                    prefs.zzg();
                    Boolean measurementEnabled = null;
                    if (prefs.zzb().contains("measurement_enabled")) {
                        measurementEnabled = prefs.zzb().getBoolean("measurement_enabled", true);
                    }
                    SharedPreferences.Editor edit2 = prefs.zzb().edit();
                    edit2.clear();
                    edit2.apply();
                    if (measurementEnabled != null) {
                        prefs.zzg();
                        SharedPreferences.Editor edit3 = prefs.zzb().edit();
                        edit3.putBoolean("measurement_enabled", measurementEnabled);
                        edit3.apply();
                    }
                    service.zzi().zzj();
                    service.zzw.zzC();
                    service.zzw.zzB();
                    firstOpen.zzb(firstOpenTime);
                    appInstanceId.zzb(null);
                }
                // The current ids are saved for the next launch's comparison; the second id is
                // saved as null when flag zzbp is on.
                String gmpAppId = service.zzh().zzo();
                prefs.zzg();
                SharedPreferences.Editor edit4 = prefs.zzb().edit();
                edit4.putString("gmp_app_id", gmpAppId);
                edit4.apply();
                if (config.zzx(null, appIdFlag)) {
                    prefs.zzg();
                    SharedPreferences.Editor edit5 = prefs.zzb().edit();
                    edit5.putString("admob_app_id", null);
                    edit5.apply();
                } else {
                    String admobAppId = service.zzh().zzl();
                    prefs.zzg();
                    SharedPreferences.Editor edit6 = prefs.zzb().edit();
                    edit6.putString("admob_app_id", admobAppId);
                    edit6.apply();
                }
            }
            // The instance id is cleared whenever analytics storage consent is not granted.
            // Whatever remains, possibly null, is then copied to frontend.zzg.
            if (!prefs.zzh().zzr(analyticsType)) {
                appInstanceId.zzb(null);
            }
            zzio.zzS(frontend);
            String instanceId = appInstanceId.zza();
            frontend.zzg.set(instanceId);
            try {
                // Loading the class only tests whether it is present. When it is absent, any
                // stored rollouts value is logged and cleared.
                utilsService.zzc.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            }
            catch (ClassNotFoundException e){
                zzhr rollouts = prefs.zzq;
                if (!TextUtils.isEmpty(rollouts.zza())) {
                    zzio.zzT(log);
                    log.zzg.zza("Remote config removed with active feature rollouts");
                    rollouts.zzb(null);
                }
            }
            if (!TextUtils.isEmpty(service.zzh().zzo())
                    || !config.zzx(null, zzgi.zzbp) && !TextUtils.isEmpty(service.zzh().zzl())) {
                boolean enabled = service.zzJ();
                SharedPreferences sharedPreferences = prefs.zzv;
                // The deferred-collection flag is written as the inverse of zzJ(), and only when
                // it is not stored yet and config.zzA() is false, so an existing value is never
                // overwritten here.
                if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection"))
                        && !config.zzA()) {
                    prefs.zzn(!enabled);
                }
                if (enabled) {
                    zzio.zzS(frontend);
                    frontend.zzH();
                }
                zzop sessionManager = service.zzm;
                zzio.zzS(sessionManager);
                sessionManager.zza.zza_4();
                service.zzu().zzE(new AtomicReference<>());
                service.zzu().zzT(prefs.zzt.zza());
            }
        }
        zzqr.zzb();
        if (config.zzx(null, zzgi.zzaW)) {
            utils.zzg();
            if (utils.zzq() == 1L) {
                // The delay is the flag value times 1000 plus a random 0 to 4999 ms, minus the
                // time since boot, with a floor of 500 ms. Example: flag 90, random 2000, 30000 ms
                // since boot gives 62000. On a device up for an hour the result is negative, so
                // 500 is used.
                long bootDelay = ((Integer) zzgi.zzaw.zza(null)).intValue() * 1000L + new Random().nextInt(5000);
                service.zzp.getClass();
                long max = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                // Only delays above the 500 ms floor are logged.
                if (max > 500L) {
                    zzio.zzT(log);
                    configLog.zzb(max, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                zzio.zzS(frontend);
                frontend.zzg();
                // The zzkr helper, built with argument 0, is created once and reused for later
                // scheduling.
                if (frontend.zzl == null) {
                    frontend.zzl = new zzkr(frontend, frontendService, 0);
                }
                frontend.zzl.zzd(max);
            }
        }
        // Written last, so it is set only if every step above completed without throwing.
        prefs.zzj.zza(true);
    }

    @Override
    public final void run() {
        // Every branch returns or throws. Ids without a case, including 29 and above or negative
        // values, run the default branch at the end.
        int i = this.$r8$classId;
        // Wraps all branches so any Throwable, including checked ones from reflection or futures,
        // leaves through rethrowUnchecked unchanged.
        try {
            switch (i) {
                case 0:
                    ((ActivityRecreator$LifecycleCheckCallbacks) this.val$callbacks).currentlyRecreatingToken = this.val$token;
                    return;
                case 1:
                    ((Application) this.val$token).unregisterActivityLifecycleCallbacks(
                            (ActivityRecreator$LifecycleCheckCallbacks) this.val$callbacks);
                    return;
                case 2:
                    try {
                        // Id 2 prefers the three-argument stop method, which also takes a reason
                        // string, and falls back to the two-argument one. If both are null, the
                        // resulting NullPointerException is swallowed by the handler below.
                        Method method = ActivityRecreator.performStopActivity3ParamsMethod;
                        Object obj = this.val$callbacks;
                        Object obj2 = this.val$token;
                        if (method != null) {
                            method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            ActivityRecreator.performStopActivity2ParamsMethod.invoke(obj2, obj, Boolean.FALSE);
                        }
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException, not a subclass, whose message starts with
                        // "Unable to stop" is rethrown. Other runtime exceptions return silently.
                        // Exceptions thrown inside the invoked method arrive wrapped in
                        // InvocationTargetException and are therefore logged below.
                        if (e.getClass() != RuntimeException.class || e.getMessage() == null
                                || !e.getMessage().startsWith("Unable to stop")) {
                            return;
                        } else {
                            throw e;
                        }
                    } catch (Throwable th2) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                        return;
                    }
                    return;
                case 3: {
                    final TypefaceCompat$ResourcesCallbackAdapter adapter = (TypefaceCompat$ResourcesCallbackAdapter)this.val$callbacks;
                    ResourcesCompat$FontCallback resourcesCompat$FontCallback = adapter.mFontCallback;
                    // Id 3 delivers the typeface only if the adapter still has a callback;
                    // otherwise it does nothing.
                    if(resourcesCompat$FontCallback != null) {
                        resourcesCompat$FontCallback.onFontRetrieved((Typeface)this.val$token);
                        return;
                    }
                    return;
                }
                case 4: {
                    final FontRequestWorker$2 worker = (FontRequestWorker$2)this.val$callbacks;
                    // Id 4 passes the token unchanged to the worker's accept.
                    worker.accept(this.val$token);
                    return;
                }
                case 5: {
                    AsyncListDiffer$1 asyncListDiffer$1 = (AsyncListDiffer$1)this.val$token;
                    AsyncListDiffer differ = asyncListDiffer$1.this$0;
                    // Id 5 commits a diff only if no newer list was submitted meanwhile. For
                    // example, a run with generation 3 is discarded once mMaxScheduledGeneration
                    // has reached 4.
                    if (differ.mMaxScheduledGeneration == asyncListDiffer$1.val$runGeneration) {
                        List newList = asyncListDiffer$1.val$newList;
                        Runnable callback = (Runnable)asyncListDiffer$1.val$commitCallback;
                        // The previous read-only list is captured before both list fields switch
                        // to the new list. The update callback therefore sees the new list during
                        // dispatch, and onCurrentListChanged gets old and new.
                        List mReadOnlyList = differ.mReadOnlyList;
                        differ.mList = newList;
                        differ.mReadOnlyList = Collections.unmodifiableList(newList);
                        ListUpdateCallback listUpdateCallback = differ.mUpdateCallback;
                        ((DiffUtil$DiffResult)this.val$callbacks).dispatchUpdatesTo(listUpdateCallback);
                        differ.onCurrentListChanged(mReadOnlyList, callback);
                        return;
                    }
                    return;
                }
                // Id 6 starts every queued change animation in the list, then clears the list and
                // removes it from mChangesList.
                case 6: {
                    ArrayList changes = (ArrayList) this.val$callbacks;
                    Iterator iterator2 = changes.iterator();
                    while(iterator2.hasNext()) {
                        DefaultItemAnimator$ChangeInfo changeInfo = (DefaultItemAnimator$ChangeInfo)iterator2.next();
                        final DefaultItemAnimator animator = (DefaultItemAnimator)this.val$token;
                        RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                        View oldView = null;
                        if(oldHolder != null) {
                            oldView = oldHolder.itemView;
                        }
                        View view = null;
                        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                        if(newHolder != null) {
                            view = newHolder.itemView;
                        }
                        ArrayList mChangeAnimations = animator.mChangeAnimations;
                        long mChangeDuration = animator.mChangeDuration;
                        // The old view moves by the change offset while fading to 0. For example,
                        // fromX 10 and toX 40 gives translationX 30. Both holders are added to
                        // mChangeAnimations before their animations start.
                        if(oldView != null) {
                            ViewPropertyAnimator setDuration = oldView.animate().setDuration(mChangeDuration);
                            mChangeAnimations.add(changeInfo.oldHolder);
                            setDuration.translationX((float)(changeInfo.toX - changeInfo.fromX));
                            setDuration.translationY((float)(changeInfo.toY - changeInfo.fromY));
                            setDuration.alpha(0.0f).setListener(new DefaultItemAnimator$7(animator, changeInfo, setDuration, oldView)).start();
                        }
                        if(view != null) {
                            // The new view animates back to zero translation and full opacity over
                            // the same change duration.
                            ViewPropertyAnimator animate = view.animate();
                            mChangeAnimations.add(changeInfo.newHolder);
                            animate.translationX(0.0f).translationY(0.0f).setDuration(mChangeDuration).alpha(1.0f).setListener(new DefaultItemAnimator$8(animator, changeInfo, animate, view)).start();
                        }
                    }
                    changes.clear();
                    ((DefaultItemAnimator)this.val$token).mChangesList.remove(changes);
                    return;
                }
                case 7: {
                    WorkSpec op = (WorkSpec) this.val$callbacks;
                    // Id 7 logs the work id and hands the spec straight to the immediate
                    // scheduler.
                    Logger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + op.id);
                    ((DelayedWorkTracker) this.val$token).mImmediateScheduler.schedule(op);
                    return;
                }
                case 8: {
                    String id = (String) this.val$callbacks;
                    WorkSpec item = null;
                    Processor processor = ((SystemForegroundDispatcher) this.val$token).mWorkManagerImpl.mProcessor;
                    // Id 8 looks up the running spec under the processor lock. The branch stops
                    // when no wrapper exists for the id or the spec has no constraints.
                    synchronized (processor.mLock) {
                        WorkerWrapper wrapper = processor.getWorkerWrapperUnsafe(id);
                        if (wrapper != null) {
                            item = wrapper.workSpec;
                        }
                    }
                    if (item == null || !item.hasConstraints()) {
                        return;
                    }
                    synchronized (((SystemForegroundDispatcher) this.val$token).mLock) {
                        ((SystemForegroundDispatcher) this.val$token).mWorkSpecById.put(L.generationalId(item), item);
                        SystemForegroundDispatcher dispatcher = (SystemForegroundDispatcher) this.val$token;
                        JobImpl tracker = WorkConstraintsTrackerKt.listen(dispatcher.mConstraintsTracker, item,
                                ((WorkManagerTaskExecutor) dispatcher.mTaskExecutor).mTaskDispatcher, dispatcher);
                        ((SystemForegroundDispatcher) this.val$token).mTrackedWorkSpecs.put(L.generationalId(item), tracker);
                        return;
                    }
                }
                case 9:
                    try {
                        ((Runnable) this.val$token).run();
                    } finally {
                        synchronized (((SerialExecutorImpl) this.val$callbacks).mLock) {
                            ((SerialExecutorImpl) this.val$callbacks).scheduleNext();
                        }
                    }
                    return;
                case 10: {
                    GlideExecutor$DefaultThreadFactory factory = (GlideExecutor$DefaultThreadFactory) this.val$token;
                    if(factory.preventNetworkOperations) {
                        // When network operations are prevented, any network access on this thread
                        // kills the process with penaltyDeath.
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable)this.val$callbacks).run();
                    }
                    catch(Throwable t) {
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                        }
                    }
                    return;
                }
                case 11: {
                    HardwareConfigState instance = HardwareConfigState.getInstance();
                    // Id 11 must run on the main thread, which the assertion checks before any
                    // state changes.
                    Util.assertMainThread();
                    instance.isHardwareConfigAllowedByAppState.set(true);
                    FirstFrameWaiter$1 waiter = (FirstFrameWaiter$1) this.val$token;
                    waiter.this$0.isFirstFrameSet = true;
                    View view = waiter.val$view;
                    // The draw listener is removed and the pending activities are cleared once the
                    // first frame is marked as set.
                    view.getViewTreeObserver().removeOnDrawListener((FirstFrameWaiter$1) this.val$callbacks);
                    waiter.this$0.pendingActivities.clear();
                    return;
                }
                case 12:
                    try {
                        ((zzapg)this.val$token).zzc.put((zzapu)this.val$callbacks);
                    }
                    catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    return;
                case 13:
                    fetchContentOnUiThread();
                    return;
                case 14: {
                    // Id 14 shows the overlay using the context held by the token object, with the
                    // flag true and a null last argument.
                    zzn overlayManager = zzv.zza.zzc;
                    Context context = ((zzbsd)this.val$token).zza;
                    overlayManager.zza(context, (AdOverlayInfoParcel) this.val$callbacks, true, null);
                    return;
                }
                case 15: {
                    // Id 15 collects metadata only when the flag is on, zzd is set and a player is
                    // present. The listener call at 1105 runs either way.
                    boolean reportMetadata = (Boolean) zzbd.zza.zzd.zzb(zzbcv.zzcc);
                    zzcba playerView = (zzcba)this.val$token;
                    if (reportMetadata && playerView.zzd != null) {
                        MediaPlayer mp = (MediaPlayer) this.val$callbacks;
                        if (mp != null) {
                            MediaPlayer.TrackInfo[] trackInfoList = null;
                            try {
                                trackInfoList = mp.getTrackInfo();
                            }
                            catch (RuntimeException runtimeException) {
                                zzv.zza.zzi.zzw("AdMediaPlayerView.reportMetadata", runtimeException);
                            }
                            if (trackInfoList != null) {
                                HashMap<String, String> mediaParams = new HashMap<>();
                                for (int i3 = 0; i3 < trackInfoList.length; i3 ++) {
                                    MediaPlayer.TrackInfo trackInfo = trackInfoList[i3];
                                    if (trackInfo != null) {
                                        int trackType = trackInfo.getTrackType();
                                        // Type 1 is a video track and type 2 an audio track,
                                        // matching the MediaPlayer.TrackInfo constants.
                                        if (trackType == 1) {
                                            MediaFormat format = trackInfo.getFormat();
                                            if (format != null) {
                                                if (format.containsKey("frame-rate")) {
                                                    // Frame rate may be stored as a float or an integer,
                                                    // so the integer read is tried when the float read
                                                    // throws ClassCastException.
                                                    try {
                                                        mediaParams.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                                    }
                                                    catch (ClassCastException unused) {
                                                        mediaParams.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                                    }
                                                }
                                                if (format.containsKey("bitrate")) {
                                                    // The bitrate is also stored on the player view, not
                                                    // only in the event map.
                                                    playerView.zzt = format.getInteger("bitrate");
                                                    mediaParams.put("bitRate", String.valueOf(playerView.zzt));
                                                }
                                                if (format.containsKey("width") && format.containsKey("height")) {
                                                    // Resolution is written as width x height, for
                                                    // example "1920x1080", and only when both keys are
                                                    // present.
                                                    mediaParams.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                                }
                                                if (format.containsKey("mime")) {
                                                    mediaParams.put("videoMime", format.getString("mime"));
                                                }
                                                // Codec strings are read only on API 30 and above.
                                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                    mediaParams.put("videoCodec", format.getString("codecs-string"));
                                                }
                                            }
                                        }
                                        else if (trackType == 2) {
                                            MediaFormat format2 = trackInfo.getFormat();
                                            if (format2 != null) {
                                                if (format2.containsKey("mime")) {
                                                    mediaParams.put("audioMime", format2.getString("mime"));
                                                }
                                                if (Build.VERSION.SDK_INT >= 30 && format2.containsKey("codecs-string")) {
                                                    mediaParams.put("audioCodec", format2.getString("codecs-string"));
                                                }
                                            }
                                        }
                                    }
                                }
                                // The event is sent only when at least one value was found.
                                if(!mediaParams.isEmpty()) {
                                    playerView.zzd.zzd("onMetadataEvent", mediaParams);
                                }
                            }
                        }
                    }
                    zzcbk listener = playerView.zzr;
                    if (listener != null) {
                        listener.zzf();
                    }
                    return;
                }
                case 16:
                    zzfme.zzk((WebView)this.val$callbacks, (String)this.val$token);
                    return;
                case 17: {
                    final ListenableFuture future = (ListenableFuture) this.val$callbacks;
                    zzgcu callback2 = (zzgcu) this.val$token;
                    // Id 17 delivers a future's outcome. A failure the future exposes directly
                    // goes to zza at once.
                    if (future instanceof zzgec) {
                        Throwable cause = ((zzgec) future).zzi();
                        if (cause != null) {
                            callback2.zza(cause);
                            return;
                        }
                    }
                    Object value;
                    try {
                        // An ExecutionException is unwrapped to its cause and any other throwable
                        // is passed as is; only a success reaches zzb.
                        value = zzgcy.zzp(future);
                    }
                    catch (ExecutionException executionException) {
                        callback2.zza(executionException.getCause());
                        return;
                    }
                    catch (Throwable th3) {
                        callback2.zza(th3);
                        return;
                    }
                    callback2.zzb(value);
                    return;
                }
                case 18: {
                    // Id 18 follows the same pattern for this future type. A future that is not
                    // yet done raises IllegalStateException, which reaches zza through the catch
                    // below.
                    final Future future2 = (zzeu) this.val$callbacks;
                    zzby callback3 = (zzby) this.val$token;
                    if (future2 instanceof zzfi) {
                        Throwable failure = ((zzfi) future2).zzh();
                        if (failure != null) {
                            callback3.zza(failure);
                            return;
                        }
                    }
                    Object obj;
                    try {
                        if (!future2.isDone()) {
                            throw new IllegalStateException(zzbf.zza("Future was expected to be done: %s", future2));
                        }
                        boolean interrupted = false;
                        // Wait uninterruptibly, restoring the interrupt flag afterwards.
                        while (true) {
                            try {
                                obj = future2.get();
                            }
                            catch (InterruptedException ex) {
                                interrupted = true;
                                continue;
                            }
                            catch (Throwable t) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw t;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    }
                    catch (ExecutionException executionException2) {
                        callback3.zza(executionException2.getCause());
                        return;
                    }
                    catch (Throwable th5) {
                        callback3.zza(th5);
                        return;
                    }
                    Integer override = (Integer) obj;
                    // A positive override becomes a billing result with that code. It is logged
                    // with 105 and the call's zzd value, then passed to zza. Zero or negative runs
                    // zzb instead.
                    if(override.intValue() > 0) {
                        int intValue2 = override;
                        zzcc billingLogger = callback3.zzc;
                        BillingResult result = zzcj.zza(intValue2, "Billing override value was set by a license tester.");
                        billingLogger.zzaS(105, callback3.zzd, result);
                        callback3.zza.accept(result);
                    } else {
                        callback3.zzb.run();
                    }
                    return;
                }
                case 19: {
                    zzjs host = (zzjs) this.val$callbacks;
                    host.zzaV();
                    // Id 19: when zzaf.zza() is true, this same runnable is handed back to the
                    // host's zzq instead of running now.
                    if (zzaf.zza()) {
                        host.zzaX().zzq(this);
                    } else {
                        zzaz delayedTask = (zzaz) this.val$token;
                        // zzd is cleared before zzc is called, and zzc runs only if it was
                        // non-zero. For example, 5000 triggers zzc and 0 does nothing.
                        boolean scheduled = delayedTask.zzd != 0L;
                        delayedTask.zzd = 0L;
                        if (scheduled) {
                            delayedTask.zzc();
                        }
                    }
                    return;
                }
                case 20: {
                    zzhv referrerTask = (zzhv) this.val$token;
                    final String packageName = referrerTask.zzb;
                    zzio service = referrerTask.zza.zza;
                    final zzil scheduler = service.zzl;
                    zzio.zzT(scheduler);
                    scheduler.zzg();
                    // Id 20 asks the referrer service about this package. A null reply and any
                    // exception are both only logged.
                    final Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    final zzbr referrerService = (zzbr) this.val$callbacks;
                    try {
                        if (referrerService.zze(bundle) == null) {
                            final zzhe log = service.zzk;
                            zzio.zzT(log);
                            log.zzd.zza("Install Referrer Service returned a null response");
                        }
                    }
                    catch (Exception ex2) {
                        final zzhe log2 = service.zzk;
                        zzio.zzT(log2);
                        log2.zzd.zzb(ex2.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                    final zzil scheduler2 = service.zzl;
                    zzio.zzT(scheduler2);
                    scheduler2.zzg();
                    // Every path through this branch ends here by throwing, and the exception
                    // reaches the caller through rethrowUnchecked.
                    throw new IllegalStateException("Unexpected call on client side");
                }
                case 21:
                    initializeAppMeasurement();
                    return;
                case 22: {
                    zzpv storage = ((zzjp) this.val$token).zza;
                    storage.zzL();
                    zzai property = (zzai) this.val$callbacks;
                    // Id 22 routes on whether property.zzc holds a value: null goes to zzaf,
                    // otherwise zzao. Both need a non-null app id and do nothing if zzaD finds no
                    // app info.
                    if (property.zzc.zza() == null) {
                        String appId = property.zza;
                        Preconditions.checkNotNull(appId);
                        zzr appInfo = storage.zzaD(appId);
                        if (appInfo != null) storage.zzaf(property, appInfo);
                        return;
                    }
                    String appId = property.zza;
                    Preconditions.checkNotNull(appId);
                    zzr appInfo = storage.zzaD(appId);
                    if (appInfo != null) storage.zzao(property, appInfo);
                    return;
                }
                case 23: {
                    zzjq frontend = (zzlw) this.val$token;
                    zzop sessionManager = ((zzio)frontend.zzu).zzm;
                    zzio.zzS(sessionManager);
                    zzio sessionService = (zzio) sessionManager.zzu;
                    zzht prefs = sessionService.zzj;
                    zzio.zzR(prefs);
                    Long sessionId = null;
                    // Id 23 gets a session id only when analytics storage is granted, zzp(now) is
                    // false and the stored value is non-zero; otherwise it stays null.
                    if (!prefs.zzh().zzr(zzjw.ANALYTICS_STORAGE)) {
                        zzhe log = sessionService.zzk;
                        zzio.zzT(log);
                        log.zzi.zza("Analytics storage consent denied; will not get session id");
                    }
                    else {
                        zzht sessionPrefs = sessionService.zzj;
                        zzio.zzR(sessionPrefs);
                        sessionService.zzp.getClass();
                        if(!sessionPrefs.zzp(System.currentTimeMillis())) {
                            zzhp storedSession = sessionPrefs.zzl;
                            if(storedSession.zza() != 0L) {
                                sessionId = storedSession.zza();
                            }
                        }
                    }
                    zzio frontendService = (zzio) frontend.zzu;
                    zzcy receiver = (zzcy) this.val$callbacks;
                    // A found id goes through utils.zzY. Otherwise the receiver gets null, and a
                    // RemoteException from that call is only logged.
                    if(sessionId != null) {
                        zzqf utils = frontendService.zzn;
                        zzio.zzR(utils);
                        utils.zzY(receiver, sessionId);
                    } else {
                        try {
                            receiver.zze(null);
                        }
                        catch (RemoteException ex3) {
                            zzhe log = frontendService.zzk;
                            zzio.zzT(log);
                            log.zzd.zzb(ex3, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
                case 24:
                    ((zzlw)this.val$token).zzas((Boolean)this.val$callbacks, true);
                    return;
                case 25: {
                    zzjq frontend = (zzlw)this.val$token;
                    zzio service = (zzio) frontend.zzu;
                    zzht prefs = service.zzj;
                    zzio.zzR(prefs);
                    prefs.zzg();
                    prefs.zzg();
                    String string = prefs.zzb().getString("dma_consent_settings", null);
                    zzba stored = zzba.zze(string);
                    zzba proposed = (zzba) this.val$callbacks;
                    int storedSource = stored.zzb;
                    int proposedSource = proposed.zzb;
                    // Id 25 writes the proposed DMA settings only when zzjx.zzs lets its source
                    // override the stored one. A rejected proposal is only logged.
                    boolean takesPrecedence = zzjx.zzs(proposedSource, storedSource);
                    final zzhe log = service.zzk;
                    if (takesPrecedence) {
                        final SharedPreferences.Editor edit = prefs.zzb().edit();
                        edit.putString("dma_consent_settings", proposed.zzc);
                        edit.apply();
                        zzio.zzT(log);
                        log.zzl.zzb(proposed, "Setting DMA consent(FE)");

                        zzio frontendService = (zzio)frontend.zzu;
                        // After a write, the service client is notified through zzmq when zzac()
                        // holds. Otherwise it is notified through zzmz, and only when zzab()
                        // holds.
                        if (frontendService.zzu().zzac()) {
                            zzny serviceClient = frontendService.zzu();
                            serviceClient.zzg();
                            serviceClient.zza();
                            serviceClient.zzah(new zzmq(serviceClient));
                        }
                        else {
                            zzny serviceClient = frontendService.zzu();
                            serviceClient.zzg();
                            serviceClient.zza();
                            if (serviceClient.zzab()) {
                                zzr appInfo = serviceClient.zzae(false);
                                serviceClient.zzah(new zzmz(serviceClient, appInfo, 4));
                            }
                        }
                    }
                    else {
                        zzio.zzT(log);
                        Integer source = proposedSource;
                        log.zzj.zzb(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
                case 26: {
                    zzlw frontend = ((AppMeasurementDynamiteService)this.val$token).zza.zzr;
                    zzio.zzS(frontend);
                    zzd interceptor = (zzd)this.val$callbacks;
                    frontend.zzg();
                    frontend.zza();
                    zzkb current = frontend.zzd;
                    // Id 26 accepts a new interceptor only when none is set or it is the same
                    // object. For example, replacing A with B, or with null, fails the state
                    // check.
                    if (interceptor != current) {
                        Preconditions.checkState("EventInterceptor already set.", current == null);
                    }
                    frontend.zzd = interceptor;
                    return;
                }
                case 27: {
                    zzny serviceClient = (zzny)this.val$token;
                    zzgl measurementService = serviceClient.zzb;
                    final zzio service = (zzio) serviceClient.zzu;
                    // Id 27 logs and returns when no service is bound.
                    if (measurementService == null) {
                        final zzhe log = service.zzk;
                        zzio.zzT(log);
                        log.zzd.zza("Failed to send current screen to service");
                        return;
                    }
                    try {
                        zzmh screen = (zzmh)this.val$callbacks;
                        // A null screen sends 0 and nulls with the package name. zzag runs only
                        // after a successful send.
                        if (screen == null) {
                            measurementService.zzw(0L, null, null, service.zzc.getPackageName());
                        }
                        else {
                            measurementService.zzw(screen.zzc, screen.zza, screen.zzb, service.zzc.getPackageName());
                        }
                        serviceClient.zzag();
                    }
                    catch (RemoteException ex4) {
                        zzhe log = ((zzio) serviceClient.zzu).zzk;
                        zzio.zzT(log);
                        log.zzd.zzb(ex4, "Failed to send current screen to the service");
                    }
                    return;
                }
                case 28:
                    // Id 28 passes the component name to zzny.zzx together with the token's zza.
                    zzny.zzx(((zznx) this.val$token).zza, (ComponentName) this.val$callbacks);
                    return;
                default: {
                    // The default branch queues the token runnable on storage.zzq, creating the
                    // list on first use, then calls zzat$1.
                    final zzpv storage = (zzpv)this.val$callbacks;
                    storage.zzL();
                    storage.zzaX().zzg();
                    if (storage.zzq == null) {
                        storage.zzq = new ArrayList<>();
                    }
                    storage.zzq.add((Runnable)this.val$token);
                    storage.zzat$1();
                    return;
                }
            }
        }
        catch (Throwable undeclared) {
            // Rethrows the same Throwable without wrapping, so callers of run() see the original
            // type and stack trace.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final String toString() {
        // Ids 17 and 18 describe themselves through a helper that holds the callback. Every other
        // id uses Object.toString.
        switch (this.$r8$classId) {
            case 17: {
                zzfuw helper = new zzfuw("zzgcv");
                zzd holder = new zzd(15);
                // Appends the holder after the helper's current tail (zzc.zzb), then makes it the
                // new tail.
                helper.zzc.zzb = holder;
                helper.zzc = holder;
                holder.zza_3 = (zzgcu)this.val$token;
                return helper.toString();
            }
            case 18: {
                // Same construction as id 17, using the billing helper and holder kind 17.
                final com.google.android.gms.internal.play_billing.zzba helper = new com.google.android.gms.internal.play_billing.zzba("zzek");
                zzd holder = new zzd(17);
                helper.zzc.zzb = holder;
                helper.zzc = holder;
                holder.zza_3 = (zzby)this.val$token;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
     * method never returns; the RuntimeException return type only lets callers write "throw
     * rethrowUnchecked(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

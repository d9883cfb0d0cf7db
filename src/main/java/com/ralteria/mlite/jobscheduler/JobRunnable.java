/*
 * Runs one scheduled job: it reads the job's scheduled_jobs row by the handle's id and decodes
 * job_extras into a LitePersistableBundle. It then builds the class named in job_name through its
 * public no-argument constructor and calls onRunJob. Cancellation, a missing row, unreadable
 * extras, failed construction, a normal return or a thrown error each go to JobHandle.finish and
 * then JobHandle.runTasks. The one exception is an error thrown after the session is set, which is
 * rethrown. A handle whose session is still null at the end makes run throw.
 */
package com.ralteria.mlite.jobscheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.mlite.Database;
import app.mlite.Job;
import app.mlite.JobCallback;
import app.mlite.JobCounters;
import app.mlite.JobDeserializationException;
import app.mlite.JobFlags;
import app.mlite.JobHandle;
import app.mlite.JobParameters;
import app.mlite.LiteJobException;
import app.mlite.StringUtils;
import app.mlite.UnknownTypeException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

public final class JobRunnable implements Runnable {
    public final JobCallback mCallback;
    public final JobHandle mHandle;
    /**
     * Source of the SQLiteDatabase holding the scheduled_jobs table.
     */
    public final Database mMessengerStateDatabase;

    public JobRunnable(JobHandle jobHandle, Database database, JobCallback jobCallback) {
        this.mHandle = jobHandle;
        this.mMessengerStateDatabase = database;
        this.mCallback = jobCallback;
    }

    /**
     * Lombok's SneakyThrows lets the catch below rethrow any Throwable, checked ones included,
     * although Runnable.run declares none.
     */
    @SneakyThrows
    @Override // java.lang.Runnable
    public final void run() {
        JobParameters jobParameters = null;
        // string stays null when no row matches the id; str is set only for failures reported as a
        // LiteJobException.
        String string = null;
        String str = null;
        Job job;
        boolean z;
        JobHandle jobHandle = this.mHandle;
        // Read again after loading, after construction and after onRunJob, so a cancel arriving
        // mid-way is seen at the next check.
        AtomicBoolean cancelled = jobHandle.cancelled;
        if (cancelled.get()) {
            // A job cancelled before loading is finished at once with both flags true, without
            // touching the database.
            JobHandle.finish(jobHandle, true, true, null);
            JobHandle.runTasks(jobHandle);
        } else {
            long j = jobHandle.jobId;
            SQLiteDatabase database = this.mMessengerStateDatabase.getDatabase();
            // Try-with-resources closes the cursor before the job runs; only the first matching
            // row is read.
            try (Cursor rawQuery = database.rawQuery("SELECT _id, job_name, job_to_be_terminated, job_extras, job_run_conditions, job_retry_count FROM scheduled_jobs WHERE _id = ?", new String[]{Long.toString(j)})) {
                if (rawQuery.moveToFirst()) {
                    string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("job_name"));
                    int columnIndexOrThrow = rawQuery.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow2 = rawQuery.getColumnIndexOrThrow("job_extras");
                    int columnIndexOrThrow3 = rawQuery.getColumnIndexOrThrow("job_to_be_terminated");
                    int columnIndexOrThrow4 = rawQuery.getColumnIndexOrThrow("job_retry_count");
                    JobFlags jobFlags = new JobFlags();
                    rawQuery.getLong(columnIndexOrThrow);
                    if (rawQuery.getInt(columnIndexOrThrow3) != 0) {
                        jobFlags.stopRequested = true;
                    }
                    byte[] blob = rawQuery.getBlob(columnIndexOrThrow2);
                    LitePersistableBundle litePersistableBundle;
                    try {
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(blob);
                        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                        LitePersistableBundle litePersistableBundle2 = new LitePersistableBundle();
                        int readInt;
                        try {
                            // Blob layout: an int entry count, then per entry a modified-UTF-8
                            // key, a short type tag and the value; a count of zero or below yields
                            // an empty bundle.
                            readInt = dataInputStream.readInt();
                        } catch (IOException e2) {
                            throw new JobDeserializationException(e2);
                        }
                        for (int i = 0; i < readInt; i++) {
                            try {
                                String readUTF = dataInputStream.readUTF();
                                short readShort = dataInputStream.readShort();
                                // Tag 0 is int, 1 long, 2 double, 3 string, 4 boolean; for example
                                // count 1, key "n", tag 0 and int 5 gives a bundle holding n=5.
                                switch (readShort) {
                                    case 0:
                                        int readInt2 = dataInputStream.readInt();
                                        LitePersistableBundle.checkKey(readUTF);
                                        litePersistableBundle2.mBundle.putInt(readUTF, readInt2);
                                        break;
                                    case 1:
                                        long readLong = dataInputStream.readLong();
                                        LitePersistableBundle.checkKey(readUTF);
                                        litePersistableBundle2.mBundle.putLong(readUTF, readLong);
                                        break;
                                    case 2:
                                        double readDouble = dataInputStream.readDouble();
                                        LitePersistableBundle.checkKey(readUTF);
                                        litePersistableBundle2.mBundle.putDouble(readUTF, readDouble);
                                        break;
                                    case 3:
                                        String readUTF2 = dataInputStream.readUTF();
                                        LitePersistableBundle.checkKey(readUTF);
                                        if (readUTF2 != null) {
                                            litePersistableBundle2.mBundle.putString(readUTF, readUTF2);
                                            break;
                                        } else {
                                            break;
                                        }
                                    case 4:
                                        boolean readBoolean = dataInputStream.readBoolean();
                                        LitePersistableBundle.checkKey(readUTF);
                                        litePersistableBundle2.mBundle.putBoolean(readUTF, readBoolean);
                                        break;
                                    default:
                                        throw new UnknownTypeException(StringUtils.concatInt("Type not recognized. type: ", readShort));
                                }
                            } catch (UnknownTypeException | IOException e) {
                                throw new JobDeserializationException(e);
                            }
                        }
                        litePersistableBundle = litePersistableBundle2;
                    } catch (JobDeserializationException e3) {
                        // Extras that cannot be read leave the parameters unset
                        litePersistableBundle = null;
                    }
                    // Without a bundle, jobParameters stays null and the job fails below with the
                    // deserialization message.
                    if (litePersistableBundle != null) {
                        rawQuery.getInt(columnIndexOrThrow4);
                        jobParameters = new JobParameters(litePersistableBundle, jobFlags);
                    }
                }
            }
            if (string == null) {
                str = "job " + j + " class name is missing";
            } else {
                // Counted per class even when extras fail; com.x.FooJob becomes
                // lite_job_sched_job_com_x_foojob, and Locale.US keeps lowercasing independent of
                // the device locale.
                JobCounters.genericCounters.increment(StringUtils.concat("lite_job_sched_job_", string.toLowerCase(Locale.US).replaceAll("\\.", "_")), 1L);
                if (jobParameters != null) {
                    // Published on the handle only for this run; the finally block below clears
                    // it.
                    jobHandle.parameters = jobParameters;
                    // Copies requests seen on the handle into the flags so the job can observe
                    // them through its parameters.
                    if (cancelled.get()) {
                        jobParameters.flags.cancelRequested = true;
                    }
                    if (jobHandle.terminated.get()) {
                        jobParameters.flags.stopRequested = true;
                    }
                    try {
                        // The cast fails unless the class implements Job, and getConstructor finds
                        // only a public no-argument constructor.
                        job = (Job) Class.forName(string).getConstructor(new Class[0]).newInstance(new Object[0]);
                        z = false;
                    } catch (ClassCastException | ClassNotFoundException | InvocationTargetException | IllegalAccessException | InstantiationException | NoSuchMethodException e4) {
                        JobHandle.finish(jobHandle, false, false, new LiteJobException(e4));
                        JobHandle.runTasks(jobHandle);
                        // z marks that finish already ran, so the job is not run.
                        z = true;
                        job = null;
                    } catch (Exception e5) {
                        JobHandle.finish(jobHandle, false, false, e5);
                        JobHandle.runTasks(jobHandle);
                        z = true;
                        job = null;
                    }
                    if (!z) {
                        // Rechecked because a cancel may have arrived while the class was loading.
                        if (cancelled.get()) {
                            JobHandle.finish(jobHandle, true, true, null);
                            JobHandle.runTasks(jobHandle);
                        } else {
                            try {
                                boolean z2 = false;
                                boolean onRunJob = job.onRunJob(jobParameters);
                                // A false return sets finish's second flag; the first flag records
                                // whether a cancel came in during the run.
                                if (!onRunJob) {
                                    z2 = true;
                                }
                                if (cancelled.get()) {
                                    JobHandle.finish(jobHandle, true, z2, null);
                                } else {
                                    JobHandle.finish(jobHandle, false, z2, null);
                                }
                                JobHandle.runTasks(jobHandle);
                            } catch (Throwable e) {
                                boolean z3;
                                // Read under the handle's monitor, the same lock JobHandle$1 uses
                                // for the session.
                                synchronized (jobHandle) {
                                    z3 = jobHandle.session != null;
                                }
                                // An already finished job passes the failure on
                                if (z3) {
                                    throw e;
                                }
                                // A cancelled job that throws is finished as cancelled and its
                                // error is dropped.
                                if (cancelled.get()) {
                                    JobHandle.finish(jobHandle, true, true, null);
                                } else {
                                    JobHandle.finish(jobHandle, false, false, e);
                                }
                                JobHandle.runTasks(jobHandle);
                            } finally {
                                // Runs on every exit from the try, the rethrow included.
                                jobHandle.parameters = null;
                            }
                        }
                    }
                } else {
                    str = "java params failed to deserialize";
                }
            }
            // Reached for a missing row or unreadable extras.
            if (str != null) {
                JobHandle.finish(jobHandle, false, false, new LiteJobException(str));
                JobHandle.runTasks(jobHandle);
            }
        }
        // If the handle still has no session after every path above, run fails with the job id.
        boolean z4 = false;
        synchronized (jobHandle) {
            if (jobHandle.session == null) {
                z4 = true;
            }
        }
        if (z4) {
            throw new RuntimeException(StringUtils.concatLong("a job hasn't been finished: ", jobHandle.jobId));
        }
    }
}

package app.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import ap.y_2;

import apilog.DeleteApiLogsUseCase;
import apilog.GetApiLogsUseCase;

import kotlin.jvm.internal.Intrinsics;

import domain.clientinformation.GetClientInformationUseCase;

import com.privovio.data_logdatarecorder.datasource.db.LogDataRecorderDatabase;

import dao.LogDataDao;

import data.ClientInformationRepositoryProvider;
import data.LogDataLocalRepositoryImpl;
import data.LogDataRemoteRepositoryImpl;

import errors.NotInitializedException;

import g2.b0_2;
import g2.d0_2;

import hk.i_2;

import iq.z_2;

import json.GsonProvider;

import app.logdata.remote.LogDataApi;
import app.logdata.remote.LogDataRemoteDataSourceImpl;
import remote.OkHttpClientProvider;
import remote.RetrofitProvider;

import app.logrecorder.report.UploadApiReportUseCase;

import repository.ClientInformationRepository;
import repository.LogDataLocalRepository;

import setting.RecorderSettings;

@SuppressLint({"StaticFieldLeak"})
public final class LogRecorderRegistry {
    public static Context appContext;
    public static RecorderSettings settings;

    // Both appContext and settings must be set first, or NotInitializedException is thrown before
    // any database is opened. Each call returns a new repository over the one shared database.
    public static LogDataLocalRepository getLocalRepository() throws NotInitializedException {
        LogDataRecorderDatabase.Companion companion = LogDataRecorderDatabase.Companion;
        Context context = appContext;
        if (context == null) {
            throw new NotInitializedException(null, 1);
        }
        RecorderSettings recorderSettings = settings;
        if (recorderSettings == null) {
            throw new NotInitializedException(null, 1);
        }
        // The unlocked read skips the lock once the database exists. The second read under the
        // lock stops two threads from both building it.
        LogDataRecorderDatabase logDataRecorderDatabase = LogDataRecorderDatabase.INSTANCE;
        if (logDataRecorderDatabase == null) {
            synchronized (companion) {
                logDataRecorderDatabase = LogDataRecorderDatabase.INSTANCE;
                if (logDataRecorderDatabase == null) {
                    d0_2.a_2 builder = b0_2.a(context.getApplicationContext(), LogDataRecorderDatabase.class, "log_data_recorder_database");
                    builder.d();
                    // The callback gets the settings current at first creation. A later assignment
                    // to settings does not reach a database that is already built.
                    builder.a(new LogDataRecorderDatabase.DatabaseCallback(recorderSettings));
                    d0_2 database = builder.c();
                    LogDataRecorderDatabase.INSTANCE = (LogDataRecorderDatabase) database;
                    logDataRecorderDatabase = (LogDataRecorderDatabase) database;
                }
            }
        }
        LogDataDao logDataDao = logDataRecorderDatabase.logDataDao();
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        return new LogDataLocalRepositoryImpl(GsonProvider.gson, logDataDao, null, 4);
    }

    // Builds the upload use case from new repository objects, while the retrofit instance and API
    // proxy are built once and reused. Throws NotInitializedException from getLocalRepository if
    // initialisation has not happened.
    public static UploadApiReportUseCase getRecorderApi() throws NotInitializedException {
        LogDataApi.LogDataApiHolder apiHolder = LogDataApi.LogDataApiHolder.INSTANCE;
        RetrofitProvider.Companion retrofitCompanion = RetrofitProvider.Companion;
        OkHttpClientProvider.Companion okHttpCompanion = OkHttpClientProvider.Companion;
        y_2 okHttpClient = OkHttpClientProvider.client;
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        i_2 json = GsonProvider.gson;
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(json, "gson");
        z_2 retrofit = RetrofitProvider.retrofit;
        // Same double-checked creation as the database, so the base URL and client from the first
        // call stay in use for every later call.
        if (retrofit == null) {
            synchronized (retrofitCompanion) {
                retrofit = RetrofitProvider.retrofit;
                if (retrofit == null) {
                    z_2.b_2 retrofitBuilder = new z_2.b_2();
                    retrofitBuilder.a("https://logdata-api.example");
                    retrofitBuilder.c(okHttpClient);
                    jq.a_2 converterFactory = new jq.a_2(json);
                    retrofitBuilder.d.add(converterFactory);
                    retrofit = RetrofitProvider.retrofit = retrofitBuilder.b();
                }
            }
        }
        LogDataApi logDataApi = LogDataApi.LogDataApiHolder.api;
        if (logDataApi == null) {
            synchronized (apiHolder) {
                logDataApi = LogDataApi.LogDataApiHolder.api;
                if (logDataApi == null) {
                    // The API proxy is created from the shared retrofit only once and then reused.
                    Object createRequest = retrofit.b(LogDataApi.class);
                    LogDataApi.LogDataApiHolder.api = (LogDataApi) createRequest;
                    logDataApi = (LogDataApi) createRequest;
                }
            }
            Intrinsics.checkNotNullExpressionValue(logDataApi, "synchronized(this) {\n   \u2026          }\n            }");
        }
        LogDataRemoteDataSourceImpl logDataRemoteDataSourceImpl = new LogDataRemoteDataSourceImpl(logDataApi, null, 2);
        LogDataRemoteRepositoryImpl remoteRepository = new LogDataRemoteRepositoryImpl(logDataRemoteDataSourceImpl);
        LogDataLocalRepository dataSource = getLocalRepository();
        GetApiLogsUseCase getApiLogsUseCase = new GetApiLogsUseCase(dataSource);
        ClientInformationRepositoryProvider repositoryProvider = ClientInformationRepositoryProvider.INSTANCE;
        ClientInformationRepository clientInformationRepository = ClientInformationRepositoryProvider.repository;
        GetClientInformationUseCase getClientInformationUseCase = new GetClientInformationUseCase(clientInformationRepository);
        // A second call gives a separate repository object over the same database, used for
        // deleting logs.
        LogDataLocalRepository logRepository = getLocalRepository();
        DeleteApiLogsUseCase deleteApiLogsUseCase = new DeleteApiLogsUseCase(logRepository);
        return new UploadApiReportUseCase(getApiLogsUseCase, getClientInformationUseCase, deleteApiLogsUseCase, remoteRepository);
    }
}

/*
 * Assembles the log-recorder pipeline from two static globals, appContext and settings. Both must
 * be assigned before either method runs, or NotInitializedException is thrown. getLocalRepository
 * lazily creates the Room database and wraps its API-log DAO in a local repository given the IO
 * dispatcher. getRecorderApi lazily creates the shared Retrofit client and LogDataApi proxy, then
 * combines a remote repository with local-repository-backed use cases into an
 * UploadApiReportUseCase. Each lazy step checks for null, locks a holder object and checks again
 * before building.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import okhttp3.OkHttpClient;

import apilog.DeleteApiLogsUseCase;
import apilog.GetApiLogsUseCase;

import kotlin.jvm.internal.Intrinsics;

import domain.clientinformation.GetClientInformationUseCase;

import com.privovio.data_logdatarecorder.datasource.db.LogDataRecorderDatabase;

import apilog.ApiLogDao;
import app.coroutines.DefaultDispatcher;
import kotlinx.coroutines.Dispatchers;

import data.ClientInformationRepositoryProvider;
import data.LogDataLocalRepositoryImpl;
import data.LogDataRemoteRepositoryImpl;

import errors.NotInitializedException;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import json.GsonProvider;

import app.logdata.remote.LogDataApi;
import app.logdata.remote.LogDataRemoteDataSourceImpl;
import remote.OkHttpClientProvider;
import remote.RetrofitProvider;

import app.logrecorder.report.UploadApiReportUseCase;

import domain.repository.ClientInformationRepository;
import logrepository.ApiLogRepository;

import setting.RecorderSettings;

/**
 * Suppresses the lint warning about keeping a Context in the static appContext field.
 */
@SuppressLint({"StaticFieldLeak"})
public final class LogRecorderRegistry {
    // This must be set before any call. getLocalRepository throws while it is null and hands its
    // application context to Room.
    public static Context appContext;
    // Supplies the base URL for the first Retrofit build and is given to the database creation
    // callback. While it is null, both methods throw.
    public static RecorderSettings settings;

    // Returns a new repository object on each call, but once built, the database stored in
    // LogDataRecorderDatabase.INSTANCE is reused by every later call.
    public static ApiLogRepository getLocalRepository() throws NotInitializedException {
        LogDataRecorderDatabase.Companion companion = LogDataRecorderDatabase.Companion;
        Context context = appContext;
        if (context == null) {
            throw new NotInitializedException(null, 1);
        }
        RecorderSettings recorderSettings = settings;
        if (recorderSettings == null) {
            throw new NotInitializedException(null, 1);
        }
        LogDataRecorderDatabase logDataRecorderDatabase = LogDataRecorderDatabase.INSTANCE;
        if (logDataRecorderDatabase == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            synchronized (companion) {
                logDataRecorderDatabase = LogDataRecorderDatabase.INSTANCE;
                if (logDataRecorderDatabase == null) {
                    RoomDatabase.Builder<LogDataRecorderDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), LogDataRecorderDatabase.class, "log_data_recorder_database");
                    // When the schema version changes and no migration is given, Room drops and
                    // recreates the tables, so stored logs are lost rather than the open failing.
                    builder.fallbackToDestructiveMigration();
                    // The callback keeps the settings object current at the first build.
                    // Reassigning the settings field later does not reach it.
                    builder.addCallback(new LogDataRecorderDatabase.DatabaseCallback(recorderSettings));
                    RoomDatabase database = builder.build();
                    LogDataRecorderDatabase.INSTANCE = (LogDataRecorderDatabase) database;
                    logDataRecorderDatabase = (LogDataRecorderDatabase) database;
                }
            }
        }
        ApiLogDao logDataDao = logDataRecorderDatabase.apiLogDao();
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        return new LogDataLocalRepositoryImpl(GsonProvider.gson, logDataDao, Dispatchers.getIO());
    }

    // Builds the upload use case from new repository objects, while the retrofit instance and API
    // proxy are built once and reused. Throws NotInitializedException if initialisation has not
    // happened (the base URL comes from settings).
    public static UploadApiReportUseCase getRecorderApi() throws NotInitializedException {
        if (settings == null) throw new NotInitializedException(null, 1);
        LogDataApi.LogDataApiHolder apiHolder = LogDataApi.LogDataApiHolder.INSTANCE;
        RetrofitProvider.Companion retrofitCompanion = RetrofitProvider.Companion;
        OkHttpClientProvider.Companion okHttpCompanion = OkHttpClientProvider.Companion;
        OkHttpClient okHttpClient = OkHttpClientProvider.client;
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        Gson json = GsonProvider.gson;
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(json, "gson");
        // Retrofit is cached in RetrofitProvider, so settings.getBaseUrl() is read only on the
        // first build. A later change to settings does not change the base URL the API uses.
        Retrofit retrofit = RetrofitProvider.retrofit;
        if (retrofit == null) {
            synchronized (retrofitCompanion) {
                retrofit = RetrofitProvider.retrofit;
                if (retrofit == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(settings.getBaseUrl());
                    retrofitBuilder.client(okHttpClient);
                    // The converter uses the same Gson instance that getLocalRepository gives the
                    // local repository.
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(json);
                    retrofitBuilder.addConverterFactory(converterFactory);
                    retrofit = RetrofitProvider.retrofit = retrofitBuilder.build();
                }
            }
        }
        LogDataApi logDataApi = LogDataApi.LogDataApiHolder.api;
        if (logDataApi == null) {
            synchronized (apiHolder) {
                logDataApi = LogDataApi.LogDataApiHolder.api;
                if (logDataApi == null) {
                    // The proxy is created once and cached in the holder, so later calls skip both
                    // the lock and create().
                    Object createRequest = retrofit.create(LogDataApi.class);
                    LogDataApi.LogDataApiHolder.api = (LogDataApi) createRequest;
                    logDataApi = (LogDataApi) createRequest;
                }
            }
            Intrinsics.checkNotNullExpressionValue(logDataApi, "synchronized(this) {\n   \u2026          }\n            }");
        }
        // The data source and repository are new on each call, while the API proxy inside them is
        // shared.
        LogDataRemoteDataSourceImpl logDataRemoteDataSourceImpl = new LogDataRemoteDataSourceImpl(logDataApi, new DefaultDispatcher());
        LogDataRemoteRepositoryImpl remoteRepository = new LogDataRemoteRepositoryImpl(logDataRemoteDataSourceImpl);
        // getLocalRepository is called twice, so the get and delete use cases hold separate
        // repository objects over the same database.
        ApiLogRepository dataSource = getLocalRepository();
        GetApiLogsUseCase getApiLogsUseCase = new GetApiLogsUseCase(dataSource);
        ClientInformationRepositoryProvider repositoryProvider = ClientInformationRepositoryProvider.INSTANCE;
        // Client information comes from a repository held statically by its provider and is not
        // built here.
        ClientInformationRepository clientInformationRepository = ClientInformationRepositoryProvider.repository;
        GetClientInformationUseCase getClientInformationUseCase = new GetClientInformationUseCase(clientInformationRepository);
        ApiLogRepository logRepository = getLocalRepository();
        DeleteApiLogsUseCase deleteApiLogsUseCase = new DeleteApiLogsUseCase(logRepository);
        return new UploadApiReportUseCase(getApiLogsUseCase, getClientInformationUseCase, deleteApiLogsUseCase, remoteRepository);
    }
}

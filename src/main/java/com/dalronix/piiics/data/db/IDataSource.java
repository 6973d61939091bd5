package com.dalronix.piiics.data.db;

import java.util.List;

/**
 * Common parent of the local, remote and file data sources, with the callbacks they answer
 * through.
 */
public interface IDataSource {

    /**
     * Answers a list load with either the loaded list or onDataNotAvailable.
     */
    interface LoadDataCallback<T> {

        void onDataLoaded(List<T> data);

        void onDataNotAvailable();
    }

    interface LoadSingleDataCallback<T> {

        void onDataLoaded(T data);

        void onDataNotAvailable();
    }
}

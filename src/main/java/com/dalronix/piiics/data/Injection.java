/*
 * Builds the single shared Repository or returns the existing one. The first call creates each
 * collaborator, each from its own getInstance: the remote service client, the preferences helper,
 * and the local-file, country and photo sources. It then hands them to Repository.getInstance.
 * After that, Repository.getInstance() is returned directly, and the context argument is only
 * null-checked.
 */
package com.dalronix.piiics.data;

import android.content.Context;

import com.google.gson.internal.$Gson$Preconditions;
import com.dalronix.piiics.data.country.CountryRepository;
import com.dalronix.piiics.data.photo_book_creator.PhotoBookCreator;
import com.dalronix.piiics.data.photo_creator.PhotoCreationModule;
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreationModuleV2;
import com.dalronix.piiics.data.preferences.CommonPreferencesHelper;
import com.dalronix.piiics.data.preferences.PrefDataSource;
import com.dalronix.piiics.data.remote.freshdesk.ApiFreshdeskClient;
import com.dalronix.piiics.data.remote.freshdesk.ApiFreshdeskService;
import com.dalronix.piiics.data.remote.freshdesk.RemoteFreshdeskDataSource;
import com.dalronix.piiics.data.repository.Repository;
import com.dalronix.piiics.data.work_with_local_files.WorkWithLocalFiles;

public class Injection {

    public static Repository provideRepository(Context context) {

        // A null context fails here with an exception before any singleton is touched.
        $Gson$Preconditions.checkNotNull(context);

        if (Repository.getInstance() == null){

            // get interface implementation for remote
            ApiFreshdeskService freshdeskService = ApiFreshdeskClient.getClient().create(ApiFreshdeskService.class);

            // pref data source constructor initialisation
            CommonPreferencesHelper commonPreferencesHelper = new CommonPreferencesHelper(context);

            // The seven sources are passed in this order to the Repository.getInstance factory,
            // which builds the instance every later call returns.
            return Repository.getInstance(
                    RemoteFreshdeskDataSource.getInstance(freshdeskService),
                    PrefDataSource.getInstance(commonPreferencesHelper),
                    WorkWithLocalFiles.getInstance(context),
                    CountryRepository.getInstance(),
                    PhotoBookCreator.getInstance(context),
                    PhotoCreationModule.getInstance(),
                    PhotoCreationModuleV2.getInstance()
            );

        } else {
            return Repository.getInstance();
        }

    }

}

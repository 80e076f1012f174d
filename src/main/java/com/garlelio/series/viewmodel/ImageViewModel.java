/*
 * Exposes the images for one id and media type as Resource LiveData. loadImage replaces the held
 * object with the repository's new one, so callers must call getImage and observe again after each
 * load.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.ImageRepository;
import com.garlelio.series.pojo.Image.Image;
import com.garlelio.series.utils.Resource;

public class ImageViewModel extends ViewModel {
    private MutableLiveData<Resource<Image>> image;


    public LiveData<Resource<Image>> getImage(){
        return image;
    }


    public void loadImage(String id, String mediaType){
         image = new ImageRepository().create().fetchImage(id,mediaType);
    }
}

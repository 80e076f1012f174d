package com.garlelio.series.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.binding.SingleChannelBinding;
import com.garlelio.series.pojo.tvdetail.Network;
import com.garlelio.series.utils.Logger;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * Shows one logo per network.
 */
public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetworkViewHolder> {
    private List<Network> networks;

    public NetworkAdapter(Context context, List<Network> networks) {
        this.networks = networks;
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    @Override
    public void onBindViewHolder( NetworkViewHolder holder, int i) {
        Network network = networks.get(i);
        // The logo path is appended to the h30-size image base URL.
        String url = "https://image.tmdb.org/t/p/h30/"+network.getLogoPath();
        Logger.log("channelLogo", url);
        // A RejectedExecutionException from the loader is caught, so a rejected load leaves only
        // that logo empty instead of failing the bind and the whole list.
        try {
            UrlImageViewHelper.setUrlDrawable(holder.logo, url, R.drawable.placeholder_landscape);
        } catch (RejectedExecutionException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public NetworkViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        SingleChannelBinding binding = SingleChannelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NetworkViewHolder(binding);
    }

    public static class NetworkViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        public NetworkViewHolder(SingleChannelBinding binding) {
            super(binding.getRoot());
            logo = binding.img;
        }
    }


}

/*
 * Lists streaming servers, each given as one string holding a name and an address separated by
 * whitespace. Binding shows the upper-cased name, with a badge on the MultiServer entry. A tap
 * passes the address part to OnServerClickListener; the holder is an inner class, so on click it
 * re-splits the adapter's own entry at the current position.
 */
package com.garlelio.series.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.binding.StreamingItemBinding;

import java.util.ArrayList;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {
    private OnServerClickListener listener;
    private ArrayList<String> servers;

    public ServerAdapter(ArrayList<String> servers, OnServerClickListener onServerClickListener) {
        this.servers = servers;
        this.listener = onServerClickListener;
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder( ServerViewHolder holder, int i) {

        // Splits on runs of whitespace. For example, "alpha xyz" gives the name "alpha", shown as
        // "ALPHA", and a tap sends "xyz"; any tokens after the second are ignored.
        String[] strings = servers.get(i).split("\\s+");
        holder.name.setText(strings[0].toUpperCase());
        // Only the MultiServer row shows the badge; a recycled row loses it.
        if(strings[0].toLowerCase().equalsIgnoreCase("multiServer")){
            // Reached for any casing of the name, such as "multiserver", because the match ignores
            // case.
            holder.multiServerBadge.setVisibility(View.VISIBLE);
        }else{
            holder.multiServerBadge.setVisibility(View.GONE);
        }
    }



    @Override
    public ServerViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        final StreamingItemBinding serverBinding = StreamingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ServerViewHolder(serverBinding, listener);
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        TextView name;
        TextView multiServerBadge;
        OnServerClickListener listener;

        public ServerViewHolder(StreamingItemBinding binding, OnServerClickListener listener) {
            super(binding.getRoot());
            itemView.setOnClickListener(this);
            this.listener = listener;
            name = binding.mediaTypeText;
            multiServerBadge = binding.betaServerText;
        }

        @Override
        public void onClick(View v) {
            // Index 1 is the second whitespace-separated token, the address part of the entry.
            listener.onServerClick(servers.get(getAdapterPosition()).split("\\s+")[1]);
        }
    }

    public interface OnServerClickListener {
        void onServerClick(String url);
    }
}

/*
 * Lists release dates, each row showing a release type label and a date. The date is reformatted
 * from year-month-day into day, short English month in upper case, and year.
 */
package com.garlelio.series.Adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.binding.SingleDateBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.ReleaseDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReleaseDateAdapter extends RecyclerView.Adapter<ReleaseDateAdapter.ReleaseDateViewHolder> {
    private List<ReleaseDate> releaseDates;

    public ReleaseDateAdapter(List<ReleaseDate> releaseDates) {
        this.releaseDates = releaseDates;
    }

    private String releaseTypeName(Integer type) {
        // Values 1 to 5 each get their own label; any other value, such as 0 or 6, falls through
        // to "TV".
        return type==1 ? "Premiere" : type==2 ? "Theatrical (limited)" : type==3 ? "Theatrical" : type==4 ? "Digital" : type==5 ? "Physical" : "TV";
    }

    @Override
    public int getItemCount() {
        return releaseDates.size();
    }

    public String formatReleaseDate(String dateStr) throws ParseException {
        String upRelDate;
        // A new formatter is made on every call. The input pattern is all digits, and the output
        // uses Locale.ENGLISH and is upper-cased, so the month prints as an upper-case English
        // abbreviation whatever the device locale. ParseException is thrown when the text does not
        // begin with a year-month-day date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(dateStr);
        upRelDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date).toUpperCase();
        return upRelDate;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ReleaseDateViewHolder holder, int i) {

        final ReleaseDate releaseDate = releaseDates.get(i);
        holder.type.setText(releaseTypeName(releaseDate.getType()));
        // Keeps at most the first ten characters, the length of yyyy-MM-dd, so a trailing time
        // part is dropped; a shorter string is passed on whole and left for parsing to accept or
        // reject.
        String mDate = releaseDate.getReleaseDate().substring(0, Math.min(releaseDate.getReleaseDate().length(), 10));

        try {
            holder.date.setText(formatReleaseDate(mDate));
        } catch (ParseException exception) {
            // On a parse failure the stack trace is printed and the date view is not set in this
            // bind.
            exception.printStackTrace();
        }
    }

    @Override
    public ReleaseDateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final SingleDateBinding binding = SingleDateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ReleaseDateViewHolder(binding);
    }

    public static class ReleaseDateViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView date;

        public ReleaseDateViewHolder(SingleDateBinding binding) {
            super(binding.getRoot());
            date = binding.date;
            type = binding.releaseDateType;
        }
    }
}

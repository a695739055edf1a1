/*
 * Shows a live activity's red packet, found through LiveActivityProvider by an id in the fragment
 * arguments. The binding index chooses which included layout, numbered 03 to 08, applies.
 * updateViewIndex sets that index from the status type, and countDown2 and setProgress write only
 * into the layout for the current index. onCreateView subscribes to the entity's counter before
 * initView seeds the first countdown from the status times. LiveData delivers values only after
 * the view lifecycle has started, so each emission arrives after that setup. Each emission
 * refreshes progress, layout and time, and one status type reports the packet as over and
 * dismisses.
 */
package com.example.obs.player.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.base.BaseCenterDialog;
import com.example.obs.player.component.data.RedPacketStatus;
import com.example.obs.player.component.net.MyErrorHandler;
import com.example.obs.player.databinding.DialogRedPacketBinding;
import com.example.obs.player.model.LiveExtensionsKt;
import com.example.obs.player.utils.DateTimeUtil;
import com.example.obs.player.vm.ActivityEntity;
import com.example.obs.player.vm.LiveActivityProvider;

public class RedPacketDialog extends BaseCenterDialog {

    private DialogRedPacketBinding binding;
    private ActivityEntity entity;
    /**
     * Milliseconds from the status's current time to its next request time, computed in initView
     * and shown by updateViewIndex.
     */
    private long endDeltaT;
    private OnRedPacketOverListener onRedPacketOverListener;

    private String id;
    private String aid;


    /**
     * Splits t milliseconds into zero-padded hours, minutes and seconds. For example, 3,725,000 ms
     * gives "01", "02" and "05". Hours are not capped, so 100 or more hours shows three digits. A
     * negative t, such as -5000, yields negative parts, and each is shown as "00".
     */
    private void countDown2(long t) {
        StringBuffer hourstrBuffer;
        StringBuffer minutestrBuffer;
        StringBuffer secondssstrBuffer;
        // Minutes come from the remainder after whole hours, seconds from the remainder after
        // whole minutes, and leftover milliseconds are dropped.
        int hours = (int) (t / (1000 * 60 * 60));
        int minutes = (int) (t % (1000 * 60 * 60) / (1000 * 60));
        int seconds = (int) (t % (1000 * 60) / 1000);
        hourstrBuffer = new StringBuffer();
        minutestrBuffer = new StringBuffer();
        secondssstrBuffer = new StringBuffer();
        if (hours <= 0) {
            hourstrBuffer.append(0);
            hourstrBuffer.append(0);
        }else if (hours <= 9 && hours > 0) {
            hourstrBuffer.append(0);
            hourstrBuffer.append(hours);
        }else
            hourstrBuffer.append(hours);

        if (minutes <= 0) {
            minutestrBuffer.append(0);
            minutestrBuffer.append(0);
        }else if (minutes <= 0 || minutes <= 9) {
            minutestrBuffer.append(0);
            minutestrBuffer.append(minutes);
        }else
            minutestrBuffer.append(minutes);

        if (seconds <= 0) {
            secondssstrBuffer.append(0);
            secondssstrBuffer.append(0);
        }else if (seconds <= 0 || seconds <= 9) {
            secondssstrBuffer.append(0);
            secondssstrBuffer.append(seconds);
        }else
            secondssstrBuffer.append(seconds);

        // Only layouts 4 to 7 have time fields; any other index leaves the text untouched.
        switch (binding.getIndex()) {
            case 4:
                binding.include04.l43.setText(hourstrBuffer.toString());
                binding.include04.l44.setText(minutestrBuffer.toString());
                binding.include04.l45.setText(secondssstrBuffer.toString());
                break;
            case 5:
                binding.include05.l53.setText(hourstrBuffer.toString());
                binding.include05.l54.setText(minutestrBuffer.toString());
                binding.include05.l55.setText(secondssstrBuffer.toString());
                break;
            case 6:
                binding.include06.l63.setText(hourstrBuffer.toString());
                binding.include06.l64.setText(minutestrBuffer.toString());
                binding.include06.l65.setText(secondssstrBuffer.toString());
                break;
            case 7:
                binding.include07.l73.setText(hourstrBuffer.toString());
                binding.include07.l74.setText(minutestrBuffer.toString());
                binding.include07.l75.setText(secondssstrBuffer.toString());
                break;
            case 8:
            default:
                break;
        }
    }

    /**
     * Only layouts 3, 4, 5 and 8 get a dismiss button here.
     */
    private void initEvent() {
        binding.include03.b03.setOnClickListener(v -> dismiss());
        binding.include04.b04.setOnClickListener(v -> dismiss());
        binding.include05.b05.setOnClickListener(v -> dismiss());
        binding.include08.b08.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnRedPacketOverListener(OnRedPacketOverListener onRedPacketOverListener) {
        this.onRedPacketOverListener = onRedPacketOverListener;
    }

    /**
     * With a null status this returns before setting endDeltaT or the index.
     */
    private void initView() {
        RedPacketStatus status = entity.getStatus();
        if (status == null)
            return;
        String currentTime = status.getCurrentTime();
        String pattern = StringDecoder.decode(772);
        long currentMillis = DateTimeUtil.toMilliSecond(currentTime, pattern);//-----------------------------当前时间
        long nextRequestMillis = DateTimeUtil.toMilliSecond(status.getNextRequestTime(), pattern);//下一次请求的时间
        // For example, a next request time that parses to 300,000 ms after the current time gives
        // 300000, which countDown2 shows as 00 05 00.
        endDeltaT = nextRequestMillis - currentMillis;//下次请求的时间delta

        //样式设置
        updateViewIndex(status);
    }

    /**
     * The status type must be non-null. A type matching none of the branches leaves the index
     * unchanged. Indexes 4 and 5 set text and a countdown; 6 and 7 set progress and a countdown; 8
     * sets progress and an image.
     */
    private void updateViewIndex(RedPacketStatus status) {
        String type = status.getType();
        if (type.equals(StringDecoder.decode(1176))) {
            binding.setIndex(3);
            binding.include03.l31.setText(getStringResource(StringDecoder.decode(14118)));
            binding.include03.l32.setText(getStringResource(StringDecoder.decode(14119)));
        } else if (type.equals(StringDecoder.decode(1744))) {
            binding.setIndex(4);
            binding.include04.l41.setText(getStringResource(StringDecoder.decode(14116)));
            binding.include04.l42.setText(getStringResource(StringDecoder.decode(14117)));
            countDown2(endDeltaT);
        } else if (type.equals(StringDecoder.decode(3118))) {
            binding.setIndex(5);
            binding.include05.l51.setText(getStringResource(StringDecoder.decode(14114)));
            binding.include05.l52.setText(getStringResource(StringDecoder.decode(14115)));
            countDown2(endDeltaT);
        } else if (type.equals(StringDecoder.decode(3125))) {
            binding.setIndex(6);
            // The index is set first so that setProgress writes into the layout just chosen.
            setProgress(LiveExtensionsKt.parseToInt(status.getRate()));
            countDown2(endDeltaT);
        } else if (type.equals(StringDecoder.decode(3119))) {
            binding.setIndex(7);
            setProgress(LiveExtensionsKt.parseToInt(status.getRate()));
            countDown2(endDeltaT);
        } else if (type.equals(StringDecoder.decode(3126))) {
            binding.setIndex(8);
            setProgress(LiveExtensionsKt.parseToInt(status.getRate()));

            // Activity type 3 selects one image, and any other value selects the other.
            if (3 == status.getActivityType())
                binding.include08.l87.setImageResource(R.drawable.red_packet04);
            else
                binding.include08.l87.setImageResource(R.drawable.red_packet03);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_red_packet, container, false);
        // Without arguments the exception is only recorded, and a layout with no observer or click
        // handlers is returned.
        if (getArguments() == null) {
            MyErrorHandler.recordException(new NullPointerException(StringDecoder.decode(14120)));
            return binding.getRoot();
        }
        String activityId = getArguments().getString(StringDecoder.decode(14121));
        // The id must resolve to an entity, because its counter is observed directly on the next
        // line.
        entity = LiveActivityProvider.INSTANCE.getLiveActivityById(activityId);
        // The lambda parameter shadows the field, so this.entity below refers to the entity looked
        // up here.
        entity.getCounter().observe(getViewLifecycleOwner(), entity -> {
            //更新进度
            setProgress(entity.getProgress());
            long countDown = entity.getCountDown();
            //更新红包显示
            RedPacketStatus status = entity.getStatus();
            // Stays empty when the status is null, so the over check below cannot match.
            String type = "";
            if (status != null) {
                type = status.getType();
                updateViewIndex(status);
            }

            // A negative value keeps the last time that was shown.
            if (countDown >= 0)
                countDown2(countDown);

            // Without a listener, the over type neither reports nor dismisses.
            if (onRedPacketOverListener == null)
                return;
            if (StringDecoder.decode(3120).equals(type)) {
                onRedPacketOverListener.onRedPacketOver(this.entity);
                dismiss();
            }
        });
        initView();
        initEvent();
        return binding.getRoot();
    }

    /**
     * The label is the resource sign, then the number, then the suffix, and the bar gets the same
     * value. Layouts 6 and 7 also swap their image when progress is exactly 100; any other index
     * is ignored.
     */
    public void setProgress(int progress) {
        String sign = getStringResource(StringDecoder.decode(14122));
        String suffix = StringDecoder.decode(14123);
        switch (binding.getIndex()) {
            case 8:
                binding.include08.l81.setText(sign + progress + suffix);
                binding.include08.l86.setProgress(progress);
                break;
            case 7:
                binding.include07.l71.setText(sign + progress + suffix);
                binding.include07.l76.setProgress(progress);
                // For example, 100 shows red_packet07, while 99 keeps red_packet02.
                if (progress == 100)
                    binding.include07.l77.setImageResource(R.drawable.red_packet07);
                else
                    binding.include07.l77.setImageResource(R.drawable.red_packet02);
                break;
            case 6:
                binding.include06.l61.setText(sign + progress + suffix);
                binding.include06.l66.setProgress(progress);
                if (progress == 100)
                    binding.include06.l67.setImageResource(R.drawable.red_packet06);
                else
                    binding.include06.l67.setImageResource(R.drawable.red_packet05);
                break;
        }
    }

    /**
     * Receives the entity looked up in onCreateView when its status reaches the over type.
     */
    public interface OnRedPacketOverListener {
        void onRedPacketOver(ActivityEntity entity);
    }
}

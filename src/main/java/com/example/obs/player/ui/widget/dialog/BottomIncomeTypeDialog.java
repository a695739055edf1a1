/*
 * Shows a bottom-sheet grid of income-type buttons where tapping one stores a numeric type code in
 * select and restyles every button so that only the one matching that code looks active. The
 * constructor inflates and binds the layout, paints the initial state through setSelect and
 * installs the view as the dialog content, so binding is ready before any caller can reach
 * setSelect. The reset and confirm buttons do nothing themselves beyond calling the registered
 * IncomeSelectListener with this dialog. Picking a button only changes local state and styling
 * until confirm passes the stored code out. The dialog never dismisses itself, so closing it is
 * left to the listener.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.databinding.DialogIncomeTypeBinding;
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog;

public class BottomIncomeTypeDialog extends BottomSheetGridDialog {

    /**
     * Optional callback; with none set, the reset and confirm buttons do nothing at all.
     */
    private IncomeSelectListener incomeSelectListener;

    /**
     * Assigned once by builderView during construction; setSelect dereferences it, so it only
     * works after it has been assigned there.
     */
    private DialogIncomeTypeBinding binding;

    /**
     * Current type code, where -1 means nothing chosen yet and matches no button, so every button
     * draws inactive. Button codes are 1 to 17, 20 and 24; values such as 18, 19 or 21 are stored
     * but also leave every button inactive.
     */
    private int select = -1;

    /**
     * Returns the stored code, which is still -1 if the user never tapped a type button and no
     * caller set one.
     */
    public int getSelect() {
        return select;
    }

    /**
     * Parsed from a decoded string when the instance is created; instance field initializers run
     * after super(context) and before the constructor body, so both colours exist by the time
     * builderView calls setSelect. Color.parseColor throws IllegalArgumentException if the string
     * is not a colour.
     */
    private final int selectedColor = Color.parseColor(StringDecoder.decode(7130));

    /**
     * Text colour for every inactive button, paired with the plain stroke background.
     */
    private final int noSelectedColor = Color.parseColor(StringDecoder.decode(7238));

    public IncomeSelectListener getIncomeSelectListener() {
        return incomeSelectListener;
    }

    /**
     * Can be set any time after construction, since each click handler reads the field at click
     * time rather than capturing it.
     */
    public void setIncomeSelectListener(IncomeSelectListener incomeSelectListener) {
        this.incomeSelectListener = incomeSelectListener;
    }

    /**
     * Inflates without a parent and binds the view, then paints the current code and wires every
     * button. It runs only from the constructor.
     */
    private void builderView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_income_type, null, false);
        binding = (DialogIncomeTypeBinding) DataBindingUtil.bind(inflate);
        // Paints the initial state; at construction select is -1, so all buttons start inactive.
        setSelect(select);
        // Reset only notifies the listener; it neither clears select nor restyles buttons, so
        // clearing the highlight is up to the listener (setSelect(-1) clears it).
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (incomeSelectListener != null) {
                    incomeSelectListener.onReset(BottomIncomeTypeDialog.this);
                }
            }
        });
        // Confirm hands over the code as it is at click time; with nothing tapped the listener
        // receives -1.
        binding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (incomeSelectListener != null) {
                    incomeSelectListener.onSelect(select, BottomIncomeTypeDialog.this);
                }
            }
        });

        // Each type button writes its own fixed code and repaints all buttons; tapping the active
        // button again keeps it selected rather than toggling it off.
        binding.btCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(5);
            }
        });
        binding.btTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(4);
            }
        });
        binding.btYj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(3);
            }
        });

        // Codes are not assigned in the order the listeners are wired: this pair uses 1 and 2,
        // while the three handlers above use 5, 4 and 3.
        binding.btDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
            }
        });
        binding.btLw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(2);
            }
        });
        binding.btZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(6);
            }
        });
        binding.btZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(7);
            }
        });
        binding.btQt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(8);
            }
        });
        // The add buttons take 9 through 17 in sequence.
        binding.add01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(9);
            }
        });
        binding.add02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(10);
            }
        });
        binding.add03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(11);
            }
        });
        binding.add04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(12);
            }
        });
        binding.add05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(13);
            }
        });
        binding.add06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(14);
            }
        });
        binding.add07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(15);
            }
        });
        binding.add08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(16);
            }
        });
        binding.add09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(17);
            }
        });
        // The last two break the sequence: add10 maps to 20 and add11 to 24, so codes 18, 19 and
        // 21 to 23 have no button.
        binding.add10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(20);
            }
        });

        binding.add11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(24);
            }
        });
    }

    /**
     * Stores the code, then runs the same test for all 19 buttons (8 bt and 11 add), giving each
     * the active background and colour when its code matches and the plain ones otherwise. Because
     * every button is restyled on each call, at most one is active; for example, setSelect(3)
     * makes btYj active and all others plain, and a later setSelect(7) moves that to btZj. It does
     * not notify the listener, so a caller can preselect a code silently.
     */
    public void setSelect(int select) {
        this.select = select;

        if (this.select == 1) {
            binding.btDy.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btDy.setTextColor(selectedColor);
        } else {
            binding.btDy.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btDy.setTextColor(noSelectedColor);
        }

        if (this.select == 2) {
            binding.btLw.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btLw.setTextColor(selectedColor);
        } else {
            binding.btLw.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btLw.setTextColor(noSelectedColor);
        }

        if (this.select == 3) {
            binding.btYj.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btYj.setTextColor(selectedColor);
        } else {
            binding.btYj.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btYj.setTextColor(noSelectedColor);
        }

        if (this.select == 4) {
            binding.btTx.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btTx.setTextColor(selectedColor);
        } else {
            binding.btTx.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btTx.setTextColor(noSelectedColor);
        }

        if (this.select == 5) {
            binding.btCz.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btCz.setTextColor(selectedColor);
        } else {
            binding.btCz.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btCz.setTextColor(noSelectedColor);
        }

        if (this.select == 6) {
            binding.btZd.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btZd.setTextColor(selectedColor);
        } else {
            binding.btZd.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btZd.setTextColor(noSelectedColor);
        }

        if (this.select == 7) {
            binding.btZj.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btZj.setTextColor(selectedColor);
        } else {
            binding.btZj.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btZj.setTextColor(noSelectedColor);
        }

        if (this.select == 8) {
            binding.btQt.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.btQt.setTextColor(selectedColor);
        } else {
            binding.btQt.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.btQt.setTextColor(noSelectedColor);
        }

        if (this.select == 9) {
            binding.add01.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add01.setTextColor(selectedColor);
        } else {
            binding.add01.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add01.setTextColor(noSelectedColor);
        }

        if (this.select == 10) {
            binding.add02.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add02.setTextColor(selectedColor);
        } else {
            binding.add02.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add02.setTextColor(noSelectedColor);
        }

        if (this.select == 11) {
            binding.add03.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add03.setTextColor(selectedColor);
        } else {
            binding.add03.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add03.setTextColor(noSelectedColor);
        }

        if (this.select == 12) {
            binding.add04.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add04.setTextColor(selectedColor);
        } else {
            binding.add04.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add04.setTextColor(noSelectedColor);
        }

        if (this.select == 13) {
            binding.add05.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add05.setTextColor(selectedColor);
        } else {
            binding.add05.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add05.setTextColor(noSelectedColor);
        }

        if (this.select == 14) {
            binding.add06.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add06.setTextColor(selectedColor);
        } else {
            binding.add06.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add06.setTextColor(noSelectedColor);
        }

        if (this.select == 15) {
            binding.add07.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add07.setTextColor(selectedColor);
        } else {
            binding.add07.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add07.setTextColor(noSelectedColor);
        }

        if (this.select == 16) {
            binding.add08.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add08.setTextColor(selectedColor);
        } else {
            binding.add08.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add08.setTextColor(noSelectedColor);
        }

        if (this.select == 17) {
            binding.add09.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add09.setTextColor(selectedColor);
        } else {
            binding.add09.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add09.setTextColor(noSelectedColor);
        }

        // Must stay in step with the add10 click handler, which also uses 20; changing one without
        // the other leaves that button unable to show as active.
        if (this.select == 20) {
            binding.add10.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add10.setTextColor(selectedColor);
        } else {
            binding.add10.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add10.setTextColor(noSelectedColor);
        }

        if (this.select == 24) {
            binding.add11.setBackgroundResource(R.drawable.bg_checkbox_stroke_active);
            binding.add11.setTextColor(selectedColor);
        } else {
            binding.add11.setBackgroundResource(R.drawable.bg_checkbox_stroke);
            binding.add11.setTextColor(noSelectedColor);
        }

    }

    /**
     * Order matters: builderView must run before setContentView, because builderView is what
     * assigns binding.
     */
    public BottomIncomeTypeDialog(Context context) {
        super(context);
        builderView();
        setContentView(binding.getRoot());
    }

    /**
     * onSelect receives the confirmed code together with this dialog; onReset receives only the
     * dialog.
     */
    public interface IncomeSelectListener {
        void onSelect(int type, Dialog dialog);

        void onReset(Dialog dialog);
    }
}

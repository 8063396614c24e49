/*
 * Builds a form of six rows, each with a size, a tolerance and a toggle, and shows the summed size
 * and combined tolerance when the calculate button is pressed. Sizes add with their signs;
 * tolerances of unchecked rows add linearly, and those of checked rows are combined by root sum of
 * squares and added to that linear sum. A clear button empties the fields and results, and two
 * text links open store pages. All views are looked up once in onCreateView and captured by the
 * listeners as final locals, so the fragment holds no state of its own between clicks.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Tab1Fragment extends Fragment{
    private static final String TAG="Tab1Fragment";

    /**
     * Every view is found once here and handed to the listeners, which read the fields' current
     * text on each click rather than values saved when the view was created.
     */
    @Nullable
    @Override
    //返される値はtab1_fragmentを表示しているview
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment adds the returned view to the container
        // itself, and attaching it here as well would give it two parents.
        View view= inflater.inflate(R.layout.tab1_fragment,container,false);


        // Rows are matched by index: sizeEditN, toleEditN and toggleN below all belong to row N.
        final EditText sizeEdit1 = view.findViewById(R.id.size1);
        final EditText sizeEdit2 = view.findViewById(R.id.size2);
        final EditText sizeEdit3 = view.findViewById(R.id.size3);
        final EditText sizeEdit4 = view.findViewById(R.id.size4);
        final EditText sizeEdit5 = view.findViewById(R.id.size5);
        final EditText sizeEdit6 = view.findViewById(R.id.size6);

        final EditText toleEdit1 = view.findViewById(R.id.tolerance1);
        final EditText toleEdit2 = view.findViewById(R.id.tolerance2);
        final EditText toleEdit3 = view.findViewById(R.id.tolerance3);
        final EditText toleEdit4 = view.findViewById(R.id.tolerance4);
        final EditText toleEdit5 = view.findViewById(R.id.tolerance5);
        final EditText toleEdit6 = view.findViewById(R.id.tolerance6);

        final TextView cumuSizeText = view.findViewById(R.id.cumu_size);
        final TextView cumuToleText = view.findViewById(R.id.cumu_torelance);

       final ToggleButton toggle1 = view.findViewById(R.id.toggle1);
       final ToggleButton toggle2 = view.findViewById(R.id.toggle2);
       final ToggleButton toggle3 = view.findViewById(R.id.toggle3);
       final ToggleButton toggle4 = view.findViewById(R.id.toggle4);
       final ToggleButton toggle5 = view.findViewById(R.id.toggle5);
       final ToggleButton toggle6 = view.findViewById(R.id.toggle6);


        Button buttonCal = view.findViewById(R.id.buttonCalc);
        // Each press recomputes everything from the twelve fields and six toggles, and nothing
        // carries over from an earlier press.
        buttonCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the soft keyboard so the results are not covered by it; the window token
                // comes from the focused view, so with nothing focused there is no token and the
                // step is skipped.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(getActivity().getCurrentFocus()!=null){
                    inputMethodManager.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            0);
                }
                String size1=sizeEdit1.getText().toString();
                String size2=sizeEdit2.getText().toString();
                String size3=sizeEdit3.getText().toString();
                String size4=sizeEdit4.getText().toString();
                String size5=sizeEdit5.getText().toString();
                String size6=sizeEdit6.getText().toString();
                String tole1=toleEdit1.getText().toString();
                String tole2=toleEdit2.getText().toString();
                String tole3=toleEdit3.getText().toString();
                String tole4=toleEdit4.getText().toString();
                String tole5=toleEdit5.getText().toString();
                String tole6=toleEdit6.getText().toString();


                // The "0" prefix makes an empty field parse as 0.0 and ".5" parse as 0.5, so blank
                // rows add nothing to the sums. In a size it goes after the minus sign, so "-5"
                // parses as -5.0.
                double dsize1=Double.parseDouble(size1.replaceFirst("^(-?)", "$10"));
                double dsize2=Double.parseDouble(size2.replaceFirst("^(-?)", "$10"));
                double dsize3=Double.parseDouble(size3.replaceFirst("^(-?)", "$10"));
                double dsize4=Double.parseDouble(size4.replaceFirst("^(-?)", "$10"));
                double dsize5=Double.parseDouble(size5.replaceFirst("^(-?)", "$10"));
                double dsize6=Double.parseDouble(size6.replaceFirst("^(-?)", "$10"));


                // Tolerances only get a plain "0" prefix, so a blank field reads as 0.0 and "0.05"
                // becomes "00.05", which still parses as 0.05.
                double dTolele1=Double.parseDouble("0" + tole1);
                double dTolele2=Double.parseDouble("0" + tole2);
                double dTolele3=Double.parseDouble("0" + tole3);
                double dTolele4=Double.parseDouble("0" + tole4);
                double dTolele5=Double.parseDouble("0" + tole5);
                double dTolele6=Double.parseDouble("0" + tole6);




                final boolean toggleFlag1=toggle1.isChecked();
                final boolean toggleFlag2=toggle2.isChecked();
                final boolean toggleFlag3=toggle3.isChecked();
                final boolean toggleFlag4=toggle4.isChecked();
                final boolean toggleFlag5=toggle5.isChecked();
                final boolean toggleFlag6=toggle6.isChecked();



                // These start at zero so an unchecked row adds nothing under the square root.
                double dTolele_ToRss1=0.0;
                double dTolele_ToRss2=0.0;
                double dTolele_ToRss3=0.0;
                double dTolele_ToRss4=0.0;
                double dTolele_ToRss5=0.0;
                double dTolele_ToRss6=0.0;


                // Checked tolerances are combined by root sum of squares, the others are added linearly
                if(toggleFlag1) {
                     // Moving the value across and zeroing the linear copy makes each row count in
                     // exactly one of the two sums, never both.
                     dTolele_ToRss1=dTolele1;
                     dTolele1=0.0;
                }

                if(toggleFlag2) {
                    dTolele_ToRss2=dTolele2;
                    dTolele2=0.0;
                }

                if(toggleFlag3) {
                    dTolele_ToRss3=dTolele3;
                    dTolele3=0.0;
                }

                if(toggleFlag4) {
                    dTolele_ToRss4=dTolele4;
                    dTolele4=0.0;
                }

                if(toggleFlag5) {
                    dTolele_ToRss5=dTolele5;
                    dTolele5=0.0;
                }

                if(toggleFlag6) {
                    dTolele_ToRss6=dTolele6;
                    dTolele6=0.0;
                }

                // A negative size subtracts, e.g. 10 + 5 + -2 with blank rows gives 13.
                double cumlative_size= dsize1 + dsize2 + dsize3 + dsize4 + dsize5 + dsize6;
                // Example: one unchecked tolerance of 0.1 and checked ones of 0.3 and 0.4 give 0.1
                // + sqrt(0.09 + 0.16) = 0.1 + 0.5 = 0.6; with no checked rows the square root is 0
                // and only the linear sum remains.
                double cumlative_Tolen= dTolele1 +dTolele2 + dTolele3 + dTolele4 + dTolele5 + dTolele6
                       + Math.sqrt(Math.pow(dTolele_ToRss1,2) + Math.pow(dTolele_ToRss2,2) +Math.pow(dTolele_ToRss3,2)
                        +Math.pow(dTolele_ToRss4,2) +Math.pow(dTolele_ToRss5,2) +Math.pow(dTolele_ToRss6,2));

                // Rounded to three decimals with the default locale's separators, e.g. 13.0
                // becomes "13.000" and 0.6 becomes "0.600".
                String result_size=String.format("%.3f" ,cumlative_size);
                String result_tolen=String.format("%.3f",cumlative_Tolen);


                cumuSizeText.setText(result_size);
                cumuToleText.setText(result_tolen);

            }
        });


        Button buttonClear = view.findViewById(R.id.buttonClear);
        // Resets both results and all twelve fields but leaves the six toggles alone, so each row
        // keeps its linear or root-sum-square choice for the next calculation.
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cumuSizeText.setText("0.0");
                cumuToleText.setText("0.0");
                sizeEdit1.setText("");
                sizeEdit2.setText("");
                sizeEdit3.setText("");
                sizeEdit4.setText("");
                sizeEdit5.setText("");
                sizeEdit6.setText("");
                toleEdit1.setText("");
                toleEdit2.setText("");
                toleEdit3.setText("");
                toleEdit4.setText("");
                toleEdit5.setText("");
                toleEdit6.setText("");

            }
        });


        TextView text = view.findViewById(R.id.textLinkToPro1);
        // Each link opens its store page through an implicit ACTION_VIEW intent, which the system
        // hands to whichever app handles the URI.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.example.toleranceanalysis3");
                Intent intent= new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        TextView text2 = view.findViewById(R.id.textLinkToGP1);
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.example.toleranceanalysisA");
                Intent intent= new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        return view;

    }

}

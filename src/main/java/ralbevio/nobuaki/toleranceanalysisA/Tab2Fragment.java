/*
 * Estimates how likely a part is to pass a test size, treating its size as normally distributed
 * with the defined size as mean and the tolerance divided by the selected sigma count as standard
 * deviation. The calculate button reads the three inputs, the toggle and the spinner, then shows
 * one tail probability as a fraction, a percentage, parts per million and a one-in-N figure. The
 * toggle picks the tail: checked keeps P(size ≤ test), unchecked takes the part above the test
 * size. A zero tolerance shows an error dialog instead, the clear button resets inputs and
 * results, and two text links open store pages.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import android.app.AlertDialog;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.DecimalFormat;

import org.apache.commons.math3.distribution.NormalDistribution;

public class Tab2Fragment extends Fragment {
    private static final String TAG="Tab2Fragment";

    @Nullable
    @Override
    //返される値はtab2_fragmentを表示しているview
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.tab2_fragment,container,false);

        final EditText definedSizeET=view.findViewById(R.id.defined_size);
        final EditText definedToleranceET=view.findViewById(R.id.defined_tolerance);
        final EditText testSizeET=view.findViewById(R.id.test_size);

        final TextView probTV=view.findViewById(R.id.probability);
        final TextView prob_percentTV=view.findViewById(R.id.probability_percent);
        final TextView prob_ppmTV=view.findViewById(R.id.probability_ppm);
        final TextView prob_oneTV=view.findViewById(R.id.probability_one);

        final ToggleButton toggleBS=view.findViewById(R.id.toggle_big_small);
        final Spinner spinSigma=view.findViewById(R.id.spinner_sigma);

        // Used only for the one-in-N figure, with comma grouping and at most two decimals, e.g.
        // 43.956 shows as "43.96" and 1234567.0 as "1,234,567".
        final DecimalFormat df1 =new DecimalFormat("#,###.##");


        Button buttonCalcP = view.findViewById(R.id.buttonCalcP);
        buttonCalcP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(getActivity().getCurrentFocus()!=null){
                    inputMethodManager.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            0);
                }

                String definedSize=definedSizeET.getText().toString();
                String definedTole=definedToleranceET.getText().toString();
                String testSize=testSizeET.getText().toString();
                // The cast needs the spinner's adapter to hold Strings, and Integer.valueOf needs
                // the selected one to be a whole number.
                String Sig=(String)spinSigma.getSelectedItem();

                // Same zero-prefix parsing as the size tab: blank gives 0.0 and a leading minus is
                // kept in front of the added zero.
                final double dDefinedSize=Double.parseDouble(definedSize.replaceFirst("^(-?)", "$10"));
                final double dDefinedTole=Double.parseDouble("0" + definedTole);
                final double dTestSize=Double.parseDouble(testSize.replaceFirst("^(-?)", "$10"));
                boolean toggleBGOrSML= toggleBS.isChecked();
                final Integer sigVal=Integer.valueOf(Sig);



                // Apache Commons Math rejects a standard deviation that is not positive, so a zero
                // tolerance stops here with a dialog and the earlier results stay on screen.
                if(dDefinedTole==0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle(R.string.error_zero_tole);
                    alert.setPositiveButton("OK", null);
                    alert.show();
                }else{

                    // The tolerance spans the selected number of standard deviations
                    final double sigSize=dDefinedTole / sigVal.intValue();

                    // Example: size 10, tolerance 0.3 and sigma 3 give a standard deviation of
                    // 0.1, so a test size of 10.2 sits at z = 2 and cumulativeProbability returns
                    // about 0.97725.
                    NormalDistribution dis=new NormalDistribution(dDefinedSize,sigSize);

                    double cumlative_P= dis.cumulativeProbability(dTestSize);

                    // Unchecked: probability of exceeding the test size
                    if(!toggleBGOrSML){
                        // Continuing the example, 1 - 0.97725 = 0.02275; when the toggle is
                        // checked the lower tail is kept as it is.
                        cumlative_P=1 - cumlative_P;
                    }
                    // The same probability on three scales: 0.02275 becomes 2.275 percent, 22750
                    // ppm and one in about 43.96.
                    double cumlative_P_percent=100.00 * cumlative_P;
                    double cumlative_P_ppm=1000000.00 * cumlative_P;
                    // A probability of 0 makes this Infinity, which DecimalFormat prints as its
                    // infinity symbol.
                    double cumlative_P_one =1.00 /  cumlative_P;



                    // Nine decimals keep small tail probabilities readable, e.g. 0.000000987
                    // rather than rounding to zero.
                    String result_P=String.format("%.9f" ,cumlative_P);

                    String result_P_percent=String.format("%.9f",cumlative_P_percent);
                    String result_P_ppm=String.format("%.9f",cumlative_P_ppm);

                    String result_P_one=df1.format(cumlative_P_one);


                    probTV.setText(result_P);
                    prob_percentTV.setText(result_P_percent);
                    prob_ppmTV.setText(result_P_ppm);
                    prob_oneTV.setText(result_P_one);

                }

            }
        });
        Button buttonClearP = view.findViewById(R.id.buttonClearP);
        // Clears the four results and three inputs; the toggle and the sigma spinner keep their
        // selections.
        buttonClearP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                probTV.setText("0.0");
                prob_ppmTV.setText("0.0");
                prob_percentTV.setText("0.0");
                prob_oneTV.setText("0.0");

                definedSizeET.setText("");
                definedToleranceET.setText("");
                testSizeET.setText("");

            }
        });


        TextView text = view.findViewById(R.id.textLinkToPro2);
        // Same two store links as on the size tab, each opened with an ACTION_VIEW intent.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.example.toleranceanalysis3");
                Intent intent= new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        TextView text2 = view.findViewById(R.id.textLinkToGP2);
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

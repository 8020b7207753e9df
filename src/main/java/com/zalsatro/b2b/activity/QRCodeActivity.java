/*
 * Hosts a barcode scanner built on the ZXing embedded library: onCreate hands the
 * DecoratedBarcodeView to a CaptureManager, configures it from the launching intent and starts
 * decoding. The lifecycle callbacks are forwarded to that manager in the same order as the
 * activity's. The torch button's label doubles as the torch state. TorchListener callbacks rewrite
 * it, and switchFlashlight reads it to choose on or off.
 */
package com.zalsatro.b2b.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.zalsatro.b2b.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QRCodeActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager scanner;

    private DecoratedBarcodeView barcodeView;
    private Button flashlightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);

        flashlightButton = findViewById(R.id.switch_flashlight);

        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlashlight()) {
            flashlightButton.setVisibility(View.GONE);
        }

        scanner = new CaptureManager(this, barcodeView);
        // Scan options come from the launching intent and any saved state; decode starts scanning,
        // and CaptureManager delivers the result.
        scanner.initializeFromIntent(getIntent(), savedInstanceState);
        scanner.decode();


    }

    @Override
    protected void onResume() {
        super.onResume();

        scanner.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        scanner.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        scanner.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; only keys it does not consume fall through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlashlight() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void switchFlashlight(View view) {
        // The label is the state: the turn-on text means the torch is off. Only onTorchOn and
        // onTorchOff change it, so it follows the torch even when the torch is switched another
        // way.
        if (getString(R.string.turn_on_flashlight).equals(flashlightButton.getText())) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }


    @Override
    public void onTorchOn() {
        flashlightButton.setText(R.string.turn_off_flashlight);
    }

    @Override
    public void onTorchOff() {
        flashlightButton.setText(R.string.turn_on_flashlight);
    }


}

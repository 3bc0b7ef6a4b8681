/*
 * Lets the doctor look up an elder by ID number, typed in or read by the QR scanner, then bind
 * that elder to their account. Every lookup goes through the presenter's searchOldmanByIdNum,
 * whether it comes from the keyboard search action, the search icon, a scan result or a return
 * from the medical record screen. Its callbacks onSearchSuccess and onError switch between three
 * panels: the elder card, the empty result and the scan entry. elderId and hasBind, set from the
 * last search, decide what happens when the bind icon or the card is tapped. A successful bind
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AddOldmanControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.GlideCircleTransform;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.SearchOldmanByIdNum;

public class AddOlamanActivity extends BaseMvpActivity<AddOldmanControl.Presenter> implements AddOldmanControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.et_search_add_oldman)
    EditText etSearchAddOldman;
    @BindView(R.id.rv_add_oldman)
    RecyclerView rvAddOldman;
    @BindView(R.id.iv_personIcon_add_oldman)
    ImageView ivPersonIconAddOldman;
    @BindView(R.id.tv_name_add_oldman)
    TextView tvNameAddOldman;
    @BindView(R.id.tv_address_add_oldman)
    TextView tvAddressAddOldman;
    @BindView(R.id.iv_bind_add_oldman)
    ImageView ivBindAddOldman;
    @BindView(R.id.lin_oldmanInfo_add_oldman)
    LinearLayout linOldmanInfoAddOldman;
    @BindView(R.id.iv_delete_add_oldman)
    ImageView ivDeleteAddOldman;
    @BindView(R.id.lin_empty_add_oldman)
    LinearLayout linEmptyAddOldman;
    @BindView(R.id.lin_scanCode_add_oldman)
    LinearLayout linScanCodeAddOldman;

    /**
     * Id of the elder from the last search that returned one. It is read when binding and passed
     * to the medical record screen, and a later search that finds nothing leaves it unchanged.
     */
    private String elderId;
    /**
     * Bind state of the shown elder, taken from the search's bind sign and set true by
     * bindSuccess. It blocks a second bind request and gates opening the medical record screen.
     */
    private boolean hasBind = false;

    /**
     * Copied from the search result along with name, address and telephone, while the card itself
     * is filled straight from the result object.
     */
    private String image;

    private String name;

    private String address;

    private String telephone;
    /**
     * Request code for the medical record screen. A RESULT_OK under this code triggers a fresh
     * search in onActivityResult.
     */
    private int ADD_MEDICAL_RECORD_REQUEST=24;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_olaman;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("添加居民");
        etSearchAddOldman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field, including one cleared by the delete icon, restores the starting
                // layout: no delete icon, no result panels, and the scan entry shown.
                if ("".equals(charSequence.toString())) {
                    ivDeleteAddOldman.setVisibility(View.INVISIBLE);
                    linEmptyAddOldman.setVisibility(View.GONE);
                    linOldmanInfoAddOldman.setVisibility(View.GONE);
                    linScanCodeAddOldman.setVisibility(View.VISIBLE);
                } else {
                    // Any text shows the delete icon and keeps focus and the soft keyboard on the
                    // field while typing.
                    ivDeleteAddOldman.setVisibility(View.VISIBLE);
                    etSearchAddOldman.requestFocus();
                    etSearchAddOldman.setFocusable(true);
                    etSearchAddOldman.setFocusableInTouchMode(true);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearchAddOldman.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a lookup. An empty trimmed entry shows
                // a toast asking for the ID number and consumes the action by returning true.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (T2Utils.isEmpty(etSearchAddOldman.getText().toString().trim())) {
                        UsefulToast.showToast(AddOlamanActivity.this, "您还没有输入身份证号码");
                        return true;
                    }
                    presennter.searchOldmanByIdNum(Preferences.getUserid(), Preferences.getToken(),
                            etSearchAddOldman.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs, including after a search was sent.
                return false;
            }
        });


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter is built around the IView that the view proxy returns for this activity,
        // not around the activity itself.
        return (P) new AddOldmanControl.Presenter(viewProxy.proxy(AddOldmanControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSearchSuccess(SearchOldmanByIdNum list) {
        hintKbTwo();
        // A null result and a result with a blank elder id are both treated as no match, so only
        // the empty panel is shown.
        if (list == null) {
            linEmptyAddOldman.setVisibility(View.VISIBLE);
            linOldmanInfoAddOldman.setVisibility(View.GONE);
            linScanCodeAddOldman.setVisibility(View.GONE);
            return;
        }
        if (T2Utils.isEmpty(list.getElderId())) {
            linEmptyAddOldman.setVisibility(View.VISIBLE);
            linOldmanInfoAddOldman.setVisibility(View.GONE);
            linScanCodeAddOldman.setVisibility(View.GONE);
        } else {
            LogUtils.e("onSearchSuccess", list.toString());
            // The result is kept in fields before the card is shown, so later taps on the bind
            // icon and the card act on this elder.
            elderId = list.getElderId();
            image = list.getImage();
            name = list.getName();
            address = list.getAddress();
            telephone = list.getTelephone();

            linOldmanInfoAddOldman.setVisibility(View.VISIBLE);
            linEmptyAddOldman.setVisibility(View.GONE);
            linScanCodeAddOldman.setVisibility(View.GONE);
            Glide
                    .with(this)
                    .load(list.getImage())
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(this)))
                    .into(ivPersonIconAddOldman);
            tvNameAddOldman.setText(list.getName());
            tvAddressAddOldman.setText(list.getAddress());
            // Bind sign 0 means not yet bound and shows the add icon, and 1 means bound and shows
            // the bound icon. Any other value leaves hasBind and the icon as the previous search
            // set them.
            switch (list.getBindSign()) {
                case 0:
                    hasBind = false;
                    ivBindAddOldman.setImageDrawable(getResources().getDrawable(R.mipmap.add_oldman));
                    break;
                case 1:
                    hasBind = true;
                    ivBindAddOldman.setImageDrawable(getResources().getDrawable(R.mipmap.has_add_oldman));
                    break;
            }

        }


    }

    @Override
    public void onError(ResponseException e) {
        // A message equal to the empty string is treated as no match and shows the empty panel.
        // Any other message, including null, is shown as a toast, and all three panels are hidden.
        if ("".equalsIgnoreCase(e.getMessage())) {
            linEmptyAddOldman.setVisibility(View.VISIBLE);
            linOldmanInfoAddOldman.setVisibility(View.GONE);
            linScanCodeAddOldman.setVisibility(View.GONE);
        } else {
            UsefulToast.showToast(this, e.getMessage());
            linEmptyAddOldman.setVisibility(View.GONE);
            linOldmanInfoAddOldman.setVisibility(View.GONE);
            linScanCodeAddOldman.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindSuccess(BaseResponse baseResponse) {
        hintKbTwo();
        // The icon is updated before finish. RESULT_OK tells the screen that started this one for
        // a result that a bind happened.
        hasBind = true;
        ivBindAddOldman.setImageDrawable(getResources().getDrawable(R.mipmap.has_add_oldman));
        UsefulToast.showToast(this, "绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Single click handler for the five listed views; the binding class attaches it to each of
     * them.
     */
    @OnClick({R.id.iv_bind_add_oldman, R.id.lin_oldmanInfo_add_oldman, R.id.iv_delete_add_oldman, R.id.lin_scanCode_add_oldman,R.id.iv_search_add_oldman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bind_add_oldman:
                // A bind request goes out only when the elder is not already bound and a search
                // has stored an elder id. With no id, the tap does nothing.
                if (!hasBind) {
                    //没绑定
                    if (T2Utils.isNotEmpty(elderId)) {
                        presennter.bindOldman(Preferences.getUserid(), Preferences.getToken(), elderId);

                    }

                } else {
                    //已经绑定
                    UsefulToast.showToast(this, "当前已绑定老人");
                }

                break;
            case R.id.iv_delete_add_oldman:
                // Clearing the text runs onTextChanged, which resets the layout to the scan entry.
                etSearchAddOldman.setText("");
                break;
            case R.id.lin_oldmanInfo_add_oldman:
                // The medical record screen opens only for a bound elder. It is started for a
                // result so that a save there can refresh this screen.
                if(hasBind){
                    Intent intent = new Intent(this, MedicalRecordActivity.class);
                    intent.putExtra("elderId", elderId);
                    intent.putExtra("comeFromConsultDetail", false);
                    startActivityForResult(intent,ADD_MEDICAL_RECORD_REQUEST);
                }else {
                    UsefulToast.showToast(AddOlamanActivity.this,"请先绑定老人");
                }

                break;
            case R.id.lin_scanCode_add_oldman:
                startQrCode();
                break;
            case R.id.iv_search_add_oldman:
                // Same empty check as the keyboard search action, so both entry points send the
                // same trimmed ID number.
                if (T2Utils.isEmpty(etSearchAddOldman.getText().toString().trim())) {
                    UsefulToast.showToast(this, "您还没有输入身份证号码");
                    break;
                }
                presennter.searchOldmanByIdNum(Preferences.getUserid(), Preferences.getToken(),
                        etSearchAddOldman.getText().toString().trim());
                break;
        }
    }

    /**
     * Without camera permission, this asks for it under request code 11003.
     * onRequestPermissionsResult calls this method again once permission is granted, and it then
     * opens the capture screen under code 11002.
     */
    private void startQrCode() {
        if (ContextCompat.checkSelfPermission(AddOlamanActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddOlamanActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    11003);
        } else {
            // 跳转到拍照界面扫描条形码或二维码
            Intent openCameraIntent = new Intent(AddOlamanActivity.this,
                    WeChatCaptureActivity.class);
            startActivityForResult(openCameraIntent, 11002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is read from the qr_scan_result extra and written into the search field,
        // which also shows the delete icon through the text watcher. The scanned value is then
        // searched without trimming.
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("qr_scan_result");
            etSearchAddOldman.setText(result);
            presennter.searchOldmanByIdNum(Preferences.getUserid(), Preferences.getToken(),
                    result);
        }
        // After the medical record screen returns RESULT_OK, the current field text is searched
        // again so the card and bind state are reloaded.
        if(requestCode==ADD_MEDICAL_RECORD_REQUEST&&resultCode==RESULT_OK){
            //重新刷新数据
            presennter.searchOldmanByIdNum(Preferences.getUserid(), Preferences.getToken(),
                    etSearchAddOldman.getText().toString().trim());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11003:
                // An empty results array, as when the request is interrupted, counts as denied.
                // The long toast then asks the user to enable camera access in the permission
                // settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast
                            .LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}

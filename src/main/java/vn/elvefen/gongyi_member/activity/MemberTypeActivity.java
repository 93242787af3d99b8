package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.BackClickListener;
import unnamed.OpenUpgradeListener;

import vn.elvefen.gongyi_member.R;

/**
 * Membership type screen, opened from the profile's membership row. Its button opens the upgrade
 * prompt; nothing is bought here.
 */
public class MemberTypeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_type);

        findViewById(R.id.member_type_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.member_type_upgrade).setOnClickListener(new OpenUpgradeListener(this));
    }
}

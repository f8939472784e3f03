package com.zenvetec.milan999;

import androidx.appcompat.app.AppCompatActivity;

/** Started by the bet screens; its content is not part of this program. */
public class dpmotor extends AppCompatActivity {
}

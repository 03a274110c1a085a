/*
 * Holds an icon, a label and a click listener in mutable fields behind getters and setters;
 * nothing is checked or defaulted, so each field stays null until its setter runs.
 */
package com.evlavan.ipholderlite;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ActionItem 
{

 private Drawable icon;
 private String label;
 private View.OnClickListener listener;

 public final Drawable getIcon() 
 {
  return icon;
 }
 public final String getLabel() 
 {
  return label;
 } 
 
 public final View.OnClickListener getListener(){
  return listener;
 }
 
 public final void setIcon(Drawable icon) 
 {
  this.icon = icon;  
 }
 
 
 public final void setListener(View.OnClickListener listener){
  this.listener = listener;
 }
 public final void setLabel(String label) 
 {
  this.label = label; 
 }

}

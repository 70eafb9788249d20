// Stand-in for the host IDE platform's GridBag: GridBagConstraints with a fluent cell-by-cell API.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class GridBag extends GridBagConstraints {
  private int defaultAnchor = CENTER;
  private int defaultFill = NONE;
  private double defaultWeightX;
  private final Map<Integer, Double> defaultWeightXByColumn = new HashMap<>();
  private double defaultWeightY;
  private int defaultPaddingX;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);

  public GridBag() {
    gridx = -1;
    gridy = -1;
  }

  public GridBag setDefaultAnchor(int anchor) {
    defaultAnchor = anchor;
    return this;
  }

  public GridBag setDefaultFill(int fill) {
    defaultFill = fill;
    return this;
  }

  public GridBag setDefaultWeightX(double weight) {
    defaultWeightX = weight;
    return this;
  }

  public GridBag setDefaultWeightX(int column, double weight) {
    defaultWeightXByColumn.put(column, weight);
    return this;
  }

  public GridBag setDefaultWeightY(double weight) {
    defaultWeightY = weight;
    return this;
  }

  public GridBag setDefaultPaddingX(int padding) {
    defaultPaddingX = padding;
    return this;
  }

  public GridBag setDefaultInsets(Insets insets) {
    defaultInsets = insets;
    return this;
  }

  /** Starts a new row; used alone as a constraint, the cell goes first in that row with the defaults. */
  public GridBag nextLine() {
    gridy++;
    gridx = -1;
    return applyDefaults();
  }

  public GridBag next() {
    gridx++;
    if (gridy < 0) {
      gridy = 0;
    }
    return applyDefaults();
  }

  private GridBag applyDefaults() {
    anchor = defaultAnchor;
    fill = defaultFill;
    weightx = defaultWeightXByColumn.getOrDefault(gridx, defaultWeightX);
    weighty = defaultWeightY;
    ipadx = defaultPaddingX;
    insets = (Insets)defaultInsets.clone();
    gridwidth = 1;
    return this;
  }

  public GridBag insets(int top, int left, int bottom, int right) {
    insets = new Insets(top, left, bottom, right);
    return this;
  }

  public GridBag insets(Insets value) {
    insets = (Insets)value.clone();
    return this;
  }

  public GridBag insetTop(int top) {
    insets = new Insets(top, insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag insetBottom(int bottom) {
    insets = new Insets(insets.top, insets.left, bottom, insets.right);
    return this;
  }

  public GridBag insetsTop(int top) {
    return insetTop(top);
  }

  public GridBag insetsBottom(int bottom) {
    return insetBottom(bottom);
  }

  public GridBag fillCell() {
    fill = BOTH;
    return this;
  }

  public GridBag fillCellNone() {
    fill = NONE;
    return this;
  }

  public GridBag weightx(double weight) {
    weightx = weight;
    return this;
  }

  public GridBag weighty(double weight) {
    weighty = weight;
    return this;
  }

  public GridBag coverLine(int cells) {
    gridwidth = cells;
    return this;
  }
}

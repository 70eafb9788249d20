package com.intellij.ide.remote.session;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StepModelTest {
  private static final class Steps extends StepModel {
    @Override
    public void executeStep() {
    }

    void show(String key, Object value) {
      update(key, value);
    }
  }

  @Test
  void listenersGetTheCurrentValueAtOnceThenEachChangeOfTheirKeyOnly() {
    Steps steps = new Steps();
    Runnable back = () -> {
    };
    steps.show(StepModel.BACK_ACTION, back);

    List<Object> backs = new ArrayList<>();
    List<Object> contents = new ArrayList<>();
    steps.setBackButton(StepModel.BACK_ACTION, backs::add);
    steps.setContent(StepModel.CONTENT, contents::add);

    steps.show(StepModel.CONTENT, "licence list");
    steps.show(StepModel.BACK_ACTION, null);

    assertEquals(java.util.Arrays.asList(back, null), backs);
    assertEquals(java.util.Arrays.asList(null, "licence list"), contents);
  }
}

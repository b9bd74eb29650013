/*
 * GETs one lesson by id for onLesson, and POSTs lesson/collect with that id.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.bean.Lesson;

public class LessonPresenter extends BasePresenter<LessonPresenter.View> {
    public interface View extends BaseView {
        void onLesson(Lesson lesson);

        void onCollect(boolean collected);
    }

    public void lesson(int id) {
        request("lesson?id=" + id, false, Lesson.class, view::onLesson);
    }

    public void collect(int id) {
        // The answer is read as a Lesson only for its collected flag, which onCollect then shows.
        request("lesson/collect?id=" + id, true, Lesson.class, (Lesson lesson) -> view.onCollect(lesson.collected));
    }
}

package app.input;

public final class SingleEvent {
    public final Object content;
    public boolean handled = false;

    public SingleEvent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    @SuppressWarnings("all")
    public Object getContentIfNotHandled() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }
}

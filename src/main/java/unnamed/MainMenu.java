package unnamed;

// The first screen, where every exit leads: play, the gift offer, or leave
public final class MainMenu extends Screen
{
    MainMenu()
    {
        // Type 0 fills the whole screen. The options are Chơi on the left, Thoát on the right and
        // Quà in the centre.
        super("Đặt cược xúc xắc",
                "Chọn Chơi để đặt cược, Quà để nhận quà tặng.",
                0);

        firstOption = new Button("Chơi", new PlayAction());
        secondOption = new Button("Thoát", new ExitAction());
        thirdOption = new Button("Quà", new TermsConfirmAction());
    }
}

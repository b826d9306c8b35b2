package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Betting game screen with the board, the lid animation and the dice rounds
public final class BettingScreen extends BaseScreen
  {
    // Type of current game state - determines what to draw and handle input for
    private byte state;

    // Betting state constants
    static final byte STATE_INIT = 0;           // Shows the instructions
    /**
     * States advance in order through setState; updateTimer moves each one on when its delay has
     * passed or its animation reaches its target.
     */
    static final byte STATE_INTRO = 1;          // Sets up the exit option and start positions
    static final byte STATE_OPEN = 2;           // Lid moves onto the board
    static final byte STATE_OPEN_DONE = 3;      // Header slides in
    static final byte STATE_FLASH_WAIT = 4;     // Two-frame effect animation
    static final byte STATE_CLOSE = 5;          // Header moves back up
    static final byte STATE_MAIN_MENU = 6;      // Choosing a slot
    static final byte STATE_CHOOSE_SLOT = 7;    // Adjusting the bet on the selected slot
    static final byte STATE_SHOW_BET = 8;       // Lid moves down
    static final byte STATE_SHOW_DICE = 9;      // Dice are rolled, lid moves back
    static final byte STATE_SHOW_SLOTS = 10;    // Round result
    static final byte STATE_RESULT = 11;        // Final result

    // Background images and sprites
    private Image boardImage;           // Prebuilt background with all six slots
    private Image chipImage;           // Two-frame selection chip sprite
    private Image lidImage;            // Lid drawn at the lid position
    private Image panelImage;          // Panel image drawn at the panel position
    private Image headerImage;         // Header sprite, also drawn mirrored
    private Image coinImage;           // Coin icon for amounts
    private Image flashImage;          // Two-frame effect shown in STATE_FLASH_WAIT
    private Image rollImage;           // Result indicator frames

    // Arrays to store slot positions and their grid offsets
    private static final int[] offsetX = { -71, -22, 27, -71, -22, 27 };  // Relative X positions of slots
    /**
     * Slots 0-2 form the top row and 3-5 the bottom row, 48 pixels lower.
     */
    private static final int[] offsetY = { 3, 3, 3, 51, 51, 51 };        // Relative Y positions of slots
    private int[] slotX;                // Actual X positions of slots after centering
    private int[] slotY;                // Actual Y positions of slots after centering

    // Grid position presets for initial slot placement
    private static final int[] cellXs = { 15, 32, 11, 45, 22, 4, 36, 49 };  // Possible X positions
    /**
     * Cell presets are paired by index and are relative to panelX and panelY; there are eight, so
     * shuffleSlots can always find three distinct cells.
     */
    private static final int[] cellYs = { 8, 49, 42, 34, 23, 25, 5, 19 };   // Possible Y positions

    // Position and dimensions for animations
    private int coinX;                  // X position for coin display
    private int coinY;                  // Y position for coin display
    private int headerX;                // Header X position
    private int headerY;                // Header Y position
    private int lidX;                   // Lid X position
    private int lidY;                   // Lid Y position
    private int mirrorX;                // Mirrored header X position
    private int mirrorY;                // Mirrored header Y position
    private int frameTick = 0;          // Counter for animation frames
    private int flashFrame;             // Current frame of the flash effect (0 or 1)
    private int rollFrameWidth;         // Width of each result indicator frame
    private int rollFrameHeight;        // Height of each result indicator frame
    private int rollFrame;              // Current result indicator column
    private int panelX;                 // Main panel X position
    private int panelY;                 // Main panel Y position

    // Slot navigation helpers - used for keyboard controls
    private static final int[] nextSlotLeft = { 2, 0, 1, 5, 3, 4 };    // Slot navigation for the left key
    private static final int[] nextSlotRight = { 1, 2, 0, 4, 5, 3 };   // Slot navigation for the right key
    /**
     * Jumps to the slot directly above or below in the other row, for example 1 goes to 4.
     */
    private static final int[] nextSlotOtherRow = { 3, 4, 5, 0, 1, 2 };  // Slot navigation for the up and down keys

    // Betting game data
    private Slot[] slots;                                              // Three slot objects
    /**
     * paintMarker draws rows 1, 2 and 3 pixels either side of centre, giving a
     * three-row triangle.
     */
    private static final int[] markerHalfWidths = { 1, 2, 3 };         // Row half-widths of the marker triangles
    private int selectedSlot = 0;                                            // Currently selected slot index
    /**
     * Only true for reward type 1; when false, no round is marked as a win and every reward round
     * loses.
     */
    private boolean hasWinningRound;                                // Whether one of the rounds is a winning round
    private boolean blinkOn;                                             // For blinking highlight effect
    private int shakeOffset;                                           // Offset of the bobbing marker animation
    private int blinkTick;                                           // Counter for blink animation
    /**
     * Read in reward mode to index roundWins, so it must stay within 0-2.
     */
    private int roundIndex;                                           // Current game round (0-2)
    private int money;         // Player's current money
    /**
     * Only allocated in normal mode; code reading bets in reward mode would throw.
     */
    private int[] bets;                                            // Player's bets for each slot
    private boolean[] roundWins;                                         // Win conditions for each round

    // Random number generator and timing
    private Random random = new Random(System.currentTimeMillis());  // Random for slot placement
    private long stateStartTime;                                        // When current state started
    private long stateDelay;                                                                  // How long current state lasts

    private int activeSlot = 0;                                              // Currently active slot for betting


    /**
     * Creates a new betting screen and initializes all game components
     */
    public BettingScreen()
    {
        // Load all required image resources
        chipImage = ResourceLoader.loadImage("fc");
        coinImage = ResourceLoader.loadImage("c");
        coinX = (GameMain.screenWidth >> 1) + 20;
        coinY = (GameMain.screenHeight >> 1) - 40;
        lidImage = ResourceLoader.loadImage("ud");
        panelImage = ResourceLoader.loadImage("ld");
        panelX = (GameMain.screenWidth >> 1) - 71 + 11;
        panelY = (GameMain.screenHeight >> 1) - 94 + 11;
        headerImage = ResourceLoader.loadImage("h");
        flashImage = ResourceLoader.loadImage("m");

        // Load result indicator frames
        rollImage = ResourceLoader.loadImage("rt");
        // Result image is a 4x2 grid; rollFrame picks the column and blinkOn picks the row.
        rollFrameWidth = rollImage.getWidth() / 4;     // 4 columns
        rollFrameHeight = rollImage.getHeight() / 2;   // 2 rows

        // Create slot objects
        int i;
        slots = new Slot[3];
        for(i = 0; i < 3; i++)
        {
            slots[i] = new Slot();
        }

        // Initialize slot positions and background
        initPositions();
        buildBackground();

        // Randomize slot positions
        shuffleSlots();

        // Initialize game data based on mode
        if(GameMain.rewardMode)
        {
            // Reward mode
            hasWinningRound = GameMain.rewardType == 1;
            roundIndex = 0;

            // Set up win conditions for each round
            roundWins = new boolean[3];
            for(i = 0; i < 3; i++) roundWins[i] = false;

            // Pick a winning round if this reward type has one
            activeSlot = 0;
            if (hasWinningRound) {
                // Exactly one of the three rounds is marked as a win.
                int winningRound = random.nextInt(3);
                roundWins[winningRound] = true;
            }
        }
        else
        {
            // Normal mode - start with 20 money units
            money = 20;
            // Six entries, one per board slot, indexed the same way as slotX and slotY.
            bets = new int[6];  // Initialize betting array for 6 positions
        }

        // Create buttons for the betting interface
        increaseButton = new Button("Tăng", new IncreaseBetAction(this));
        decreaseButton = new Button("Giảm", new DecreaseBetAction(this));

        // Start in the initial state
        setState(STATE_INIT);
    }


    /**
     * Creates the static background image with all slots in their default positions
     */
    private void buildBackground()
    {
        // Create a 240x320 image for the betting board background
        boardImage = Image.createImage(240, 320);
        Graphics g = boardImage.getGraphics();

        // Draw background
        Image bgImage = ResourceLoader.loadImage("bg");
        g.drawImage(bgImage, 0, 0, 0);

        // Load slot images
        Image slotImages = ResourceLoader.loadImage("a");
        // Sheet holds six equal-width frames side by side; frame i is drawn for slot i.
        int slotWidth = slotImages.getWidth() / 6;  // 6 different slot images
        int slotHeight = slotImages.getHeight();

        // Draw all 6 slots in their default positions
        for(int i = 0; i < 6; i++)
        {
            g.drawRegion(slotImages,
                    slotWidth * i, 0,
                    slotWidth, slotHeight,
                    0,
                    120 + offsetX[i] + 7,
                    160 + offsetY[i] + 7,
                    0);
        }
    }

    /**
     * Calculates absolute screen positions for all slots
     */
    private void initPositions()
    {
        slotX = new int[6];
        slotY = new int[6];

        // Convert offsets to absolute screen positions, centered on screen
        for(int i = 0; i < 6; i++)
        {
            slotX[i] = (GameMain.screenWidth >> 1) + offsetX[i];
            slotY[i] = (GameMain.screenHeight >> 1) + offsetY[i];
        }
    }

    /**
     * Places the three slots on three different preset cells of the panel
     */
    private void shuffleSlots()
    {
        // Generate 3 different random positions
        int index1 = random.nextInt(cellXs.length);

        int index2;
        do{
            index2 = random.nextInt(cellXs.length);
        } while (index2 == index1);

        int index3;
        do {
            index3 = random.nextInt(cellXs.length);
        } while (index3 == index1 || index3 == index2);

        // Set final positions for all three slots
        slots[0].x = cellXs[index1] + panelX;
        slots[0].y = cellYs[index1] + panelY;
        slots[1].x = cellXs[index2] + panelX;
        slots[1].y = cellYs[index2] + panelY;
        slots[2].x = cellXs[index3] + panelX;
        slots[2].y = cellYs[index3] + panelY;
    }

    /**
     * Draws the main board background
     */
    protected final void paintBoard(Graphics g)
    {
        // Draw main board image centered on screen
        g.drawImage(boardImage, width >> 1, height >> 1, 3);
    }

    /**
     * Draws all the dynamic game elements (slots, animations, etc.)
     */
    protected final void paintOverlay(Graphics g) {
        // Draw coins based on game mode
        if(GameMain.rewardMode)
        {
            // Reward mode - draw the remaining chances as repeated coin images
            int coinsToShow;
            // In these states the current round's chance is in use, so one fewer coin shows. For
            // example, round 0 shows 3 coins before betting and 2 after.
            if (state != STATE_SHOW_DICE && state != STATE_MAIN_MENU && state != STATE_SHOW_BET
                    && state != STATE_SHOW_SLOTS && state != STATE_RESULT) {
                coinsToShow = (3 - roundIndex);
            } else {
                // The current round's chance is already in use
                coinsToShow = (2 - roundIndex);
            }
            // Coins are laid out right to left from coinX, each one image width apart; nothing is
            // drawn when the count is 0 or less.
            for(int i = coinsToShow; i > 0; i--)
            {
                g.drawImage(coinImage,
                        coinX + coinImage.getWidth() * (i - 1),
                        coinY - coinImage.getHeight(),
                        0);
            }

        }
        else
        {
            // Normal mode - draw single coin and money value
            g.drawImage(coinImage, coinX, coinY, 0);
            NumberPainter.drawNumber(g, money, coinX + 20, coinY + 2);
        }

        // Draw the panel with the slots
        if(state == STATE_INTRO || state == STATE_OPEN || state == STATE_SHOW_DICE
                || state == STATE_SHOW_SLOTS || state == STATE_RESULT)
        {
            // Draw main panel and all slots
            g.drawImage(panelImage, panelX, panelY, 0);
            for(int i = 0; i < 3; i++)
            {
                slots[i].paint(g);
            }
        }

        // Draw flash effect
        if(state == STATE_FLASH_WAIT)
        {
            if(flashFrame == 0)
            {
                g.drawRegion(flashImage,
                        0,
                        0,
                        flashImage.getWidth() >> 1,
                        flashImage.getHeight(),
                        0,
                        lidX + (lidImage.getWidth() >> 1),
                        lidY + lidImage.getHeight(),
                        33);
            }
            else
            {
                // Alternate between left and right half of flash for animation
                g.drawRegion(flashImage,
                        flashImage.getWidth() >> 1,
                        0,
                        flashImage.getWidth() >> 1,
                        flashImage.getHeight(),
                        0,
                        lidX + (lidImage.getWidth() >> 1),
                        lidY + lidImage.getHeight(),
                        33);
            }
        }

        // Draw bet selection indicators
        if(state == STATE_MAIN_MENU || state == STATE_SHOW_BET || state == STATE_SHOW_DICE || state == STATE_CHOOSE_SLOT)
        {
            if(!GameMain.rewardMode)
            {
                // Draw the selector chip with animation
                if(frameTick % 3 == 0)
                {
                    g.drawRegion(chipImage, 0, 0, chipImage.getWidth() >> 1,
                            chipImage.getHeight(), 0, slotX[selectedSlot], slotY[selectedSlot], 0);
                }
                else
                {
                    g.drawRegion(chipImage,
                            chipImage.getWidth() >> 1,
                            0,
                            chipImage.getWidth() >> 1,
                            chipImage.getHeight(), 0,
                            slotX[selectedSlot],
                            slotY[selectedSlot],
                            0);
                }

                // Draw bet amounts next to slots with bets
                for(int i = 0; i < 6; i++)
                {
                    if(bets[i] > 0)
                    {
                        g.drawImage(coinImage, slotX[i] + 2, slotY[i] + 2, 0);
                        NumberPainter.drawNumber(g, bets[i], slotX[i] + 14, slotY[i] + 2);
                    }
                }
            }
            else
            {
                // In reward mode, just show a single coin on active slot
                g.drawImage(coinImage, slotX[activeSlot] + 2, slotY[activeSlot] + 2, 0);
            }
        }

        if(state == STATE_CHOOSE_SLOT)
        {
            // Marker above the selected slot
            int centerSlotX = slotX[selectedSlot] + 22;
            int centerSlotY = slotY[selectedSlot] - 4;

            paintMarker(g, centerSlotX, centerSlotY, true);

            // Marker below the selected slot
            centerSlotX = slotX[selectedSlot] + 22;
            centerSlotY = slotY[selectedSlot] + 42;

            paintMarker(g, centerSlotX, centerSlotY, false);
        }

        // Draw header sprites (except during flash animation)
        if(state != STATE_FLASH_WAIT)
        {
            g.drawImage(lidImage, lidX, lidY, 0);
            g.drawImage(headerImage, headerX, headerY, 33);
            g.drawRegion(headerImage, 0, 0, headerImage.getWidth(),
                    headerImage.getHeight(), 2, mirrorX, mirrorY, 33);
        }

        // Draw result indicators
        if(state == STATE_RESULT || state == STATE_SHOW_SLOTS)
        {
            if (blinkOn)
                g.setColor(0x0FF000);
            else
                g.setColor(0xff);
            // Draw borders around the rolled slots
            for(int i = 0; i < 3; i++)
            {
                // face is a board slot index 0-5, so the outline is drawn around the matching
                // board slot.
                g.drawRect(slotX[slots[i].face], slotY[slots[i].face], 41, 41);
            }

            // Draw bet amounts next to slots
            if(!GameMain.rewardMode)
            {
                for(int i = 0; i < 6; i++)
                {
                    if(bets[i] > 0)
                    {
                        g.drawImage(coinImage, slotX[i] + 2, slotY[i] + 2, 0);
                        NumberPainter.drawNumber(g, bets[i], slotX[i] + 14, slotY[i] + 2);
                    }
                }
            }
            else
            {
                // In reward mode, just show a single coin on active slot
                g.drawImage(coinImage, slotX[activeSlot] + 2, slotY[activeSlot] + 2, 0);
            }

            // Draw the result indicator, alternating between its two rows
            if (blinkOn)
            {
                g.drawRegion(rollImage,
                        rollFrameWidth * rollFrame,  // which indicator in the row
                        0,                           // top row
                        rollFrameWidth,
                        rollFrameHeight,
                        0,
                        width >> 1,
                        (height >> 1) - 2,
                        Graphics.VCENTER | Graphics.HCENTER);
            }
            else
            {
                g.drawRegion(rollImage,
                        rollFrameWidth * rollFrame,  // which indicator in the row
                        rollFrameHeight,             // bottom row
                        rollFrameWidth,
                        rollFrameHeight,
                        0,
                        width >> 1,
                        (height >> 1) + 2,
                        Graphics.VCENTER | Graphics.HCENTER);
            }
        }
    }

    /**
     * Handles keyboard input for the betting screen
     */
    public final void handleKey(int keyCode)
    {
        super.handleKey(keyCode);

        // Handle slot selection in main menu
        if(state == STATE_MAIN_MENU)
        {
            switch(keyCode)
            {
                case KEY_UP:
                case KEY_DOWN:
                    // Up and down toggle between rows; left and right cycle within the current row.
                    selectedSlot = nextSlotOtherRow[selectedSlot];
                    break;
                case KEY_LEFT:
                    selectedSlot = nextSlotLeft[selectedSlot];
                    break;
                case KEY_RIGHT:
                    selectedSlot = nextSlotRight[selectedSlot];
                    break;
                default:
                    break;
            }

            if(GameMain.rewardMode)
            {
                // Reward mode - just set active slot
                activeSlot = selectedSlot;
            }
            else
            {
                // Normal mode - show the place option if player has coins or bets
                if(money <= 0 && bets[selectedSlot] <= 0)
                {
                    thirdOption = null;
                }
                else
                {
                    thirdOption = new Button("Đặt",
                            new KeyPlaceBetAction(this));
                }
            }
        }

        // Handle betting buttons in betting state
        if(state == STATE_CHOOSE_SLOT)
        {
            switch(keyCode)
            {
                case KEY_UP:  // increase bet
                    if(firstOption != null)
                        firstOption.action.run();
                    break;
                case KEY_DOWN:  // decrease bet
                    if(secondOption != null)
                        secondOption.action.run();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Handles pointer input for the betting screen
     */
    public final void handlePointer(int x, int y)
    {
        super.handlePointer(x, y);

        // Check which slot was tapped in main menu
        if(state == STATE_MAIN_MENU)
        {
            for(int i = 0; i < 6; i++)
            {
                // Tap area is inclusive on both edges. When areas overlap, the highest index wins
                // because the loop does not stop at a match.
                if(x >= slotX[i] && x <= slotX[i] + 42 && y >= slotY[i] && y <= slotY[i] + 42)
                {
                    selectedSlot = i;
                }
            }

            if(GameMain.rewardMode)
            {
                // Reward mode - just set active slot
                activeSlot = selectedSlot;
            }
            else
            {
                // Normal mode - show the place option if player has coins or bets
                if(money <= 0 && bets[selectedSlot] <= 0)
                {
                    thirdOption = null;
                }
                else
                {
                    thirdOption = new Button("Đặt",
                            new TouchPlaceBetAction(this));
                }
            }
        }
    }

    /**
     * Updates animations and game logic based on elapsed time
     */
    protected final void updateTimer()
    {
        super.updateTimer();

        // Check if current state's delay has elapsed
        if(System.currentTimeMillis() - stateStartTime < stateDelay)
        {
            return;
        }

        // Handle state-specific updates
        switch(state)
        {
            case STATE_INIT:
                // Show welcome dialog based on game mode
                if(!GameMain.rewardMode)
                {
                    // Normal mode hint
                    GameMain.showAlert("Chú ý",
                            "Hãy cố gắng lấy được càng nhiều đồng tiền càng tốt nhé bạn!!!");
                }
                else
                {
                    // Reward mode instructions
                    GameMain.showAlert("Chú ý",
                            "Bạn có 3 lần đặt, hãy cố gắng đặt trúng 1 lần để nhận được quà nhé!!!");
                }
                // Delay is set after setState here but before it in other places; setState does
                // not touch the timer, so the order has no effect.
                setState(STATE_INTRO);
                setStateTime(1000L);
                break;

            case STATE_INTRO:
                // After intro delay, begin opening animation
                setStateTime(1000L);
                setState(STATE_OPEN);
                break;

            case STATE_OPEN:
                // Move the lid and header onto the panel
                if(lidX < panelX)
                {
                    // X and Y steps are separate, so the state ends as soon as Y reaches the panel
                    // even if X is still short; STATE_OPEN_DONE then snaps the lid to the panel.
                    lidX += 3;
                    headerX += 3;
                }
                if(lidY < panelY)
                {
                    lidY += 10;
                    headerY += 10;
                }
                else
                {
                    setState(STATE_OPEN_DONE);
                }
                break;

            case STATE_OPEN_DONE:
                // Animate header sliding in
                if(headerX > lidX)
                {
                    headerX -= 5;
                }
                if(mirrorY < headerY)
                {
                    mirrorY += 10;
                }
                else
                {
                    setStateTime(1000L);
                    setState(STATE_FLASH_WAIT);
                }
                break;

            case STATE_FLASH_WAIT:
                // Animate flash effect
                frameTick++;
                // flashFrame flips every 5 ticks and the state ends at tick 24, so there are four
                // flips.
                if(frameTick % 5 == 0)
                {
                    flashFrame = 1 - flashFrame;
                }
                if(frameTick >= 24)
                {
                    setState(STATE_CLOSE);
                }
                break;

            case STATE_CLOSE:
                // Move the headers back up
                if(headerY >= panelY - 20)
                {
                    headerY -= 10;
                    mirrorY -= 10;
                }
                else
                {
                    setState(STATE_MAIN_MENU);
                }
                break;

            case STATE_MAIN_MENU:
            case STATE_CHOOSE_SLOT:
                // Animate the bobbing marker
                frameTick++;
                // shakeOffset cycles 1,2,-1,-2,1 in steps of one tick each; the marker moves by
                // shakeOffset >> 1.
                if(shakeOffset > 0)
                {
                    if(shakeOffset < 2) shakeOffset++;
                    else shakeOffset = -1;
                }
                else
                {
                    if(shakeOffset > -2) shakeOffset--;
                    else shakeOffset = 1;
                }
                break;
            case STATE_SHOW_BET:
                // Move the header down over the panel
                if(headerX < panelX + (panelImage.getWidth() >> 1))
                {
                    headerX += 3;
                }
                if(headerY < panelY + panelImage.getHeight())
                {
                    headerY += 10;
                }
                else
                {
                    setState(STATE_SHOW_DICE);
                }
                break;
            case STATE_SHOW_DICE:
                // Move the lid and header back up
                if(headerX > panelX)
                {
                    lidX -= 3;
                    headerX -= 3;
                }
                if(headerY > mirrorY)
                {
                    lidY -= 10;
                    headerY -= 10;
                }
                else if(GameMain.rewardMode)
                {
                    // Reward mode - final result after the last or the winning round
                    if(roundIndex < 2 && !roundWins[roundIndex])
                    {
                        setState(STATE_SHOW_SLOTS);
                    }
                    else
                    {
                        setState(STATE_RESULT);
                    }
                }
                else if(money <= 0 && bets[slots[0].face] == 0
                        && bets[slots[1].face] == 0 & bets[slots[2].face] == 0)
                {
                    setState(STATE_RESULT);
                }
                else
                {
                    setState(STATE_SHOW_SLOTS);
                }
                break;
            case STATE_SHOW_SLOTS:
                blinkTick++;
                if(blinkTick % 2 == 0)
                {
                    blinkOn = !blinkOn;
                }
                break;
            case STATE_RESULT:
                blinkTick++;
                if(blinkTick % 2 == 0)
                {
                    blinkOn = !blinkOn;
                }
                break;
        }
    }

    /**
     * Helper method to set time for current state before advancing
     */
    private void setStateTime(long delay)
    {
        stateDelay = delay;
        stateStartTime = System.currentTimeMillis();
    }

    /**
     * Changes the current screen state
     */
    private void setState(byte newState)
    {
        // Each entry below sets up the buttons and positions for the new state. States not listed
        // only change the state value.
        state = newState;

        switch(state)
        {
            case STATE_INTRO:
                // Play theme music
                Preferences.play("theme", -1);

                // Set up the exit action
                firstOption = null;
                thirdOption = null;
                secondOption = new Button("Thoát",
                        new IntroExitAction(this));

                // Initialize bets to zero if starting new round
                if(!GameMain.rewardMode)
                {
                    for(int i = 0; i < 6; i++)
                    {
                        bets[i] = 0;
                    }
                }

                headerX = panelX;
                headerY = panelY - 20;
                mirrorX = panelX + panelImage.getWidth();
                mirrorY = panelY - 20;
                lidX = headerX - (lidImage.getWidth() >> 1);
                lidY = headerY - panelImage.getHeight();
                break;

            case STATE_OPEN:
                headerX = panelX;
                headerY = panelY - 20;
                mirrorX = panelX + panelImage.getWidth();
                mirrorY = panelY - 20;
                lidX = headerX - (lidImage.getWidth() >> 1);
                lidY = headerY - panelImage.getHeight();
                break;

            case STATE_OPEN_DONE:
                lidX = panelX;
                lidY = panelY;
                break;

            case STATE_FLASH_WAIT:
                frameTick = 0;
                break;

            case STATE_CLOSE:
                // No action needed
                break;

            case STATE_MAIN_MENU:
                headerX = panelX;
                headerY = panelY - 20;
                // Uses lidX instead of panelX; STATE_OPEN_DONE has set lidX to panelX, so both
                // give the same value here.
                mirrorX = lidX + panelImage.getWidth();
                mirrorY = panelY - 20;

                firstOption = null;
                secondOption = new Button("Thoát",
                        new BoardExitAction(this));
                thirdOption = null;

                if(GameMain.rewardMode)
                {
                    // Reward mode - just open
                    thirdOption = new Button("Mở",
                            new RewardOpenAction(this));
                    break;
                }

                // Normal mode - check if player has any bets placed
                boolean hasBets = false;
                for (int i = 0; i < 6; i++) {
                    if (bets[i] > 0) {
                        hasBets = true;
                        break;
                    }
                }

                thirdOption = new Button("Đặt",
                        new PlaceBetAction(this));

                // Show open action if player has bets
                if (hasBets) {
                    firstOption = new Button("Mở",
                            new OpenBetsAction(this));
                }
                break;

            case STATE_CHOOSE_SLOT:
                firstOption = null;
                secondOption = null;
                // Increase is offered only when there is money, and decrease only when the
                // selected slot holds a bet. IncreaseBetAction re-enters this state to refresh
                // these checks.
                if(money > 0)
                {
                    firstOption = increaseButton;
                }
                if(bets[selectedSlot] > 0)
                {
                    secondOption = decreaseButton;
                }
                thirdOption = new Button("Xong",
                        new FinishBetAction(this));
                break;

            case STATE_SHOW_BET:
                // No action needed
                break;

            case STATE_SHOW_DICE:
                headerX = panelX + (panelImage.getWidth() >> 1);

                if(GameMain.rewardMode)
                {
                    // Reward mode result
                    if(!roundWins[roundIndex])
                    {
                        // Lose condition - ensure no slots match player's position
                        for(int i = 2; i >= 0; i--)
                        {
                            do
                            {
                                slots[i].face = random.nextInt(6);
                            } while(slots[i].face == activeSlot);
                        }
                    }
                    else
                    {
                        // Win condition - ensure at least one slot matches player's position
                        do
                        {
                            // Set random values for slots
                            for(int i = 2; i >= 0; i--)
                            {
                                slots[i].face = random.nextInt(6);
                            }
                        } while(slots[0].face != activeSlot  // Keep trying until at least one matches
                                && slots[1].face != activeSlot
                                && slots[2].face != activeSlot);
                    }
                }
                else
                {
                    // Normal mode - random slots
                    slots[0].face = random.nextInt(6);
                    slots[1].face = random.nextInt(6);
                    slots[2].face = random.nextInt(6);
                }

                // Randomize positions on the panel
                shuffleSlots();
                break;

            case STATE_SHOW_SLOTS:
                headerX = panelX;
                headerY = panelY - 20;
                lidX = headerX - (lidImage.getWidth() >> 1);
                lidY = headerY - panelImage.getHeight();

                if(!GameMain.rewardMode)
                {
                    // Normal mode - calculate winnings
                    int oldMoney = money;
                    // Return the stake once for each distinct rolled slot
                    money += bets[slots[0].face];
                    if(slots[1].face != slots[0].face)
                    {
                        money += bets[slots[1].face];
                    }
                    if(slots[2].face != slots[1].face && slots[2].face != slots[0].face)
                    {
                        money += bets[slots[2].face];
                    }

                    // Pay out once per rolled slot
                    money += bets[slots[0].face];
                    money += bets[slots[1].face];
                    money += bets[slots[2].face];

                    // Any change in money counts as a win, and only faces the player bet on change
                    // it.
                    if(oldMoney != money)
                    {
                        rollFrame = 2;      // Win indicator
                        Preferences.play("win", 1);
                    }
                    else
                    {
                        rollFrame = 3;      // Lose indicator
                        Preferences.play("lose", 1);
                    }
                }
                else if(roundWins[roundIndex])
                {
                    // Reward mode - player has won the round
                    rollFrame = 2; // Win indicator
                    Preferences.play("win", 1);
                }
                else
                {
                    // Lose
                    rollFrame = 3; // Lose indicator
                    Preferences.play("lose", 1);
                }

                firstOption = null;
                secondOption = null;
                thirdOption = new Button("Tiếp tục",
                        new NextRoundAction(this));
                break;
            case STATE_RESULT:
                String buttonText;
                if(GameMain.rewardMode)
                {
                    if(roundWins[roundIndex])
                    {
                        // Columns 0 and 1 are the final-result indicators; 2 and 3 are used for
                        // each round's result.
                        rollFrame = 0;
                        Preferences.play("win", 1);
                        buttonText = "Tiếp tục";
                    }
                    else
                    {
                        rollFrame = 1;
                        Preferences.play("lose", 1);
                        buttonText = "Thoát";
                    }
                }
                else
                {
                    rollFrame = 1;
                    Preferences.play("lose", 1);
                    buttonText = "Thoát";
                }
                firstOption = null;
                secondOption = null;
                thirdOption = new Button(buttonText,
                        new ResultAction(this));
                break;
        }
    }

    /**
     * Draws the option buttons at the bottom of the screen
     */
    protected final void paintButtons(Graphics g)
    {
        // Draw first option button with appropriate pressed state
        if(firstOption != null && firstOption.action != null)
        {
            // Pressed labels are drawn one pixel lower.
            if(firstPressed > 0)
            {
                FontHolder.font.drawString(g, firstOption.label, 2,
                        height - FontHolder.font.getHeight() + 2,
                        0);
            }
            else
            {
                FontHolder.font.drawString(g, firstOption.label, 2,
                        height - FontHolder.font.getHeight() + 1,
                        0);
            }
        }

        // Draw second option button with appropriate pressed state
        if(secondOption != null && secondOption.action != null)
        {
            if(secondPressed > 0)
            {
                FontHolder.font.drawString(g, secondOption.label,
                        width - 2,
                        height - FontHolder.font.getHeight() + 2,
                        2);
            }
            else
            {
                FontHolder.font.drawString(g, secondOption.label,
                        width - 2,
                        height - FontHolder.font.getHeight() + 1,
                        2);
            }
        }

        // Draw third option button with appropriate pressed state
        if(thirdOption != null && thirdOption.action != null)
        {
            if(thirdPressed > 0)
            {
                FontHolder.font.drawString(g, thirdOption.label,
                        width >> 1,
                        height - FontHolder.font.getHeight() + 2,
                        1);
            }
            else
            {
                FontHolder.font.drawString(g, thirdOption.label,
                        width >> 1,
                        height - FontHolder.font.getHeight() + 1,
                        1);
            }
        }
    }

    /**
     * Draws a small red triangle marker that bobs with the shake offset
     */
    private void paintMarker(Graphics g, int x, int y, boolean above)
    {
        g.setColor(0xFF0000); // Red color
        if (above) {
            // The top marker points down and the bottom one points up; they move in opposite
            // directions by half the shake offset.
            y += shakeOffset >> 1;
            for (int j = 0; j < markerHalfWidths.length; j++)
            {
                // Each row is drawn markerHalfWidths[j] times over the same pixels, which gives the same
                // result as drawing it once.
                for (int k = 0; k < markerHalfWidths[j]; k++)
                {
                    g.drawLine(
                            x - markerHalfWidths[j],
                            y + j,
                            x + markerHalfWidths[j],
                            y + j);
                }
            }
        } else {
            y -= shakeOffset >> 1;
            for (int j = markerHalfWidths.length - 1; j >= 0; j--)
            {
                for (int k = 0; k < markerHalfWidths[j]; k++)
                {
                    g.drawLine(
                            x - markerHalfWidths[j],
                            y + markerHalfWidths.length - j + 1,
                            x + markerHalfWidths[j],
                            y + markerHalfWidths.length - j + 1);
                }
            }
        }
    }

    /**
     * Returns player's current money
     */
    static int getMoney(BettingScreen betScreen) {
        return betScreen.money;
    }

    /**
     * Updates player's money
     */
    static void setMoney(BettingScreen betScreen, int value) {
        betScreen.money = value;
    }

    /**
     * Returns array of bets for all slots
     */
    static int[] getBets(BettingScreen betScreen) {
        return betScreen.bets;
    }

    /**
     * Returns currently selected slot
     */
    static int getSelectedSlot(BettingScreen betScreen) {
        return betScreen.selectedSlot;
    }

    /**
     * Changes current game state
     */
    static void setStateByte(BettingScreen betScreen, byte newState) {
        betScreen.setState(newState);
    }

    /**
     * Sets time for current state
     */
    static void setStateTimeLong(BettingScreen betScreen, long delay) {
        betScreen.setStateTime(delay);
    }

    /**
     * Returns win conditions for each round
     */
    static boolean[] getRoundWins(BettingScreen betScreen) {
        return betScreen.roundWins;
    }

    /**
     * Returns current game round index
     */
    static int getRoundIndex(BettingScreen betScreen) {
        return betScreen.roundIndex;
    }

    /**
     * Updates current game round index
     */
    static void setRoundIndex(BettingScreen betScreen, int value) {
        betScreen.roundIndex = value;
    }

    /**
     * Returns whether one of the rounds is a winning round
     */
    static boolean hasWinningRound(BettingScreen betScreen) {
        return betScreen.hasWinningRound;
    }

    // Button objects for game actions
    private Button increaseButton;     // Increase bet
    private Button decreaseButton;     // Decrease bet
}
